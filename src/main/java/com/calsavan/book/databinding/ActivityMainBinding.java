/*
 * Collects the activity_main views, including the delete controls, the bottom navigation and the
 * content container, into one object built by bind. inflate creates the tree and then delegates to
 * bind. bind checks four child ids in order and throws for the first one missing. The public root
 * field is the layout's root cast to RelativeLayout, so it and getRoot point to the same view.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.calsavan.book.R;
import com.calsavan.book.views.HomeBottomNavigation;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The private root is returned by getRoot, and bind stores the same object in the public root
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowLayout deleteButton;

  @NonNull
  public final TextView deleteContent;

  @NonNull
  public final HomeBottomNavigation homeBottomNavigation;

  @NonNull
  public final FrameLayout homeFlContent;

  @NonNull
  public final RelativeLayout root;

  /**
   * The constructor is private, so only bind creates instances, after all lookups have succeeded.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowLayout deleteButton, @NonNull TextView deleteContent,
      @NonNull HomeBottomNavigation homeBottomNavigation, @NonNull FrameLayout homeFlContent,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.deleteContent = deleteContent;
    this.homeBottomNavigation = homeBottomNavigation;
    this.homeFlContent = homeFlContent;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The root is added by addView only when attachToParent is
    // true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported. If both delete_content and
      // home_fl_content are missing, the exception names delete_content, because that lookup runs
      // first.
      id = R.id.delete_button;
      ShadowLayout deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.delete_content;
      TextView deleteContent = rootView.findViewById(id);
      if (deleteContent == null) {
        break missingId;
      }

      id = R.id.home_bottom_navigation;
      HomeBottomNavigation homeBottomNavigation = rootView.findViewById(id);
      if (homeBottomNavigation == null) {
        break missingId;
      }

      id = R.id.home_fl_content;
      FrameLayout homeFlContent = rootView.findViewById(id);
      if (homeFlContent == null) {
        break missingId;
      }

      // The root itself is the view for this field, so no findViewById is needed. The cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ActivityMainBinding((RelativeLayout) rootView, deleteButton, deleteContent,
          homeBottomNavigation, homeFlContent, root);
    }
    // getResourceName turns the id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
