/*
 * Holds typed references to the empty-library placeholder: an image, a button-style text and a
 * notice text under a RelativeLayout root. The inflate overloads create the views and pass the
 * root to bind. bind resolves the three children in a fixed order and returns a binding only when
 * every one is present, so each public field is non-null for the binding's whole life.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;

/**
 * Instances exist only through bind, because the constructor is private; every field therefore
 * comes from one successful lookup pass over one view tree.
 */
public final class LayoutEmptyLibraryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView textEmptyBtn;

  @NonNull
  public final TextView textEmptyNotice;

  private LayoutEmptyLibraryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull TextView textEmptyBtn, @NonNull TextView textEmptyNotice) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.textEmptyBtn = textEmptyBtn;
    this.textEmptyNotice = textEmptyNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root rather than the parent because attach is false here;
    // addView then attaches it manually, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_empty_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyLibraryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and the first null jumps past the return. For example, if iv_empty
    // is found but text_empty_btn is not, id stays at R.id.text_empty_btn, the message names that
    // entry, and text_empty_notice is never looked up.
    missingId: {
      ImageView ivEmpty = (ImageView) rootView.findViewById(id = R.id.iv_empty);
      if (ivEmpty == null) {
        break missingId;
      }

      TextView textEmptyBtn = (TextView) rootView.findViewById(id = R.id.text_empty_btn);
      if (textEmptyBtn == null) {
        break missingId;
      }

      TextView textEmptyNotice = (TextView) rootView.findViewById(id = R.id.text_empty_notice);
      if (textEmptyNotice == null) {
        break missingId;
      }

      // The root cast requires the inflated layout's top view to be a RelativeLayout; any other
      // type throws ClassCastException rather than the missing-view error.
      return new LayoutEmptyLibraryBinding((RelativeLayout) rootView, ivEmpty, textEmptyBtn,
          textEmptyNotice);
    }
    // Uses the id left by the lookup that failed, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
