/*
 * Wraps the views of the view_selector_public_title layout, whose root is a RelativeLayout, in
 * typed final fields that are set once in the private constructor. Both inflate overloads inflate
 * the layout detached, add it to the parent only when asked, and then hand the root to bind. bind
 * looks each child up by id in a fixed order and builds the instance only when every lookup
 * succeeds. The first missing view stops the lookups and raises a NullPointerException that names
 * that view's resource entry.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;

public final class ViewSelectorPublicTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot, so callers reach the root only through the ViewBinding interface; it is
   * the same view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView allIv;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView changedButton;

  @NonNull
  public final TextView discoverLogo;

  @NonNull
  public final ImageView language;

  @NonNull
  public final ImageView rewardsButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final LinearLayout selectButton;

  private ViewSelectorPublicTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView allIv, @NonNull TextView cancelButton, @NonNull ImageView changedButton,
      @NonNull TextView discoverLogo, @NonNull ImageView language,
      @NonNull ImageView rewardsButton, @NonNull ImageView searchButton,
      @NonNull LinearLayout selectButton) {
    this.rootView = rootView;
    this.allIv = allIv;
    this.cancelButton = cancelButton;
    this.changedButton = changedButton;
    this.discoverLogo = discoverLogo;
    this.language = language;
    this.rewardsButton = rewardsButton;
    this.searchButton = searchButton;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectorPublicTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the view gets no parent layout params and stays
    // detached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectorPublicTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, which
    // bind needs, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_selector_public_title, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectorPublicTitleBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The block ends only by return or by break, so the code after it runs only on a failed
    // lookup, and id then holds the id that failed.
    missingId: {
      id = R.id.allIv;
      ImageView allIv = rootView.findViewById(id);
      if (allIv == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.changedButton;
      ImageView changedButton = rootView.findViewById(id);
      if (changedButton == null) {
        break missingId;
      }

      id = R.id.discoverLogo;
      TextView discoverLogo = rootView.findViewById(id);
      if (discoverLogo == null) {
        break missingId;
      }

      id = R.id.language;
      ImageView language = rootView.findViewById(id);
      if (language == null) {
        break missingId;
      }

      id = R.id.rewardsButton;
      ImageView rewardsButton = rootView.findViewById(id);
      if (rewardsButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.select_button;
      LinearLayout selectButton = rootView.findViewById(id);
      if (selectButton == null) {
        break missingId;
      }

      // The cast needs the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException after all the lookups have passed.
      return new ViewSelectorPublicTitleBinding((RelativeLayout) rootView, allIv, cancelButton,
          changedButton, discoverLogo, language, rewardsButton, searchButton, selectButton);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if
    // cancel_button is absent, the message names that id and the views after it are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
