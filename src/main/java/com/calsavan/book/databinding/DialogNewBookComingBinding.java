/*
 * Binds the dialog_new_book_coming layout. inflate() builds the view tree, and bind() looks up the
 * SliderLayout banner container by id. bind() returns a binding only when the container is found;
 * otherwise it throws NullPointerException naming the missing id. getRoot() gives the
 * RelativeLayout root for the dialog's content view.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;
import com.daimajia.slider.library.SliderLayout;

/**
 * Holds the views of the dialog_new_book_coming layout; bind() guarantees every public field is
 * non-null.
 */
public final class DialogNewBookComingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SliderLayout bannerContainer;

  private DialogNewBookComingBinding(@NonNull RelativeLayout rootView,
      @NonNull SliderLayout bannerContainer) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewBookComingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewBookComingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; the root is added to it in the next step
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_book_coming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewBookComingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_container;
      SliderLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new DialogNewBookComingBinding((RelativeLayout) rootView, bannerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
