/*
 * Binds the three required children of R.layout.activity_welcome (one LinearLayout, one TextView
 * and one ImageView) to public fields under a RelativeLayout root. inflate creates the tree, adds
 * it to a parent only when asked, and calls bind. bind resolves each ID in order and throws
 * NullPointerException naming the first one that is not found.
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

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout countdownButton;

  @NonNull
  public final TextView countdownContent;

  @NonNull
  public final ImageView welcomeCover;

  /**
   * Private, and bind is its only caller, so all three fields are set from successful lookups.
   */
  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout countdownButton, @NonNull TextView countdownContent,
      @NonNull ImageView welcomeCover) {
    this.rootView = rootView;
    this.countdownButton = countdownButton;
    this.countdownContent = countdownContent;
    this.welcomeCover = welcomeCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given, so none supplies layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // If countdown_content and welcome_cover are both missing, countdown_button is found, the next
    // lookup fails with id at R.id.countdown_content, and only that name reaches the message.
    missingId: {
      id = R.id.countdown_button;
      LinearLayout countdownButton = rootView.findViewById(id);
      if (countdownButton == null) {
        break missingId;
      }

      id = R.id.countdown_content;
      TextView countdownContent = rootView.findViewById(id);
      if (countdownContent == null) {
        break missingId;
      }

      id = R.id.welcome_cover;
      ImageView welcomeCover = rootView.findViewById(id);
      if (welcomeCover == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((RelativeLayout) rootView, countdownButton,
          countdownContent, welcomeCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
