/*
 * Binds the empty-search placeholder, which has the same three child ids as the empty-library
 * layout but is inflated from its own layout resource. Callers use inflate to create the views, or
 * bind on a root they already have. The three children are resolved once, in order, and the
 * binding is built only when all of them exist.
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
 * Every public field is final and checked non-null in bind, so holders of a binding never need to
 * repeat these lookups or null checks.
 */
public final class LayoutEmptySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView textEmptyBtn;

  @NonNull
  public final TextView textEmptyNotice;

  private LayoutEmptySearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmpty,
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
  public static LayoutEmptySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root; attaching afterwards with
    // addView gives the same end result while keeping bind's argument the root, and a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_empty_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The label block lets every failed lookup share one exit: a break skips the constructor call
    // and falls through to the throw with id set by the most recent assignment.
    missingId: {
      ImageView ivEmpty = (ImageView) rootView.findViewById(id = R.id.iv_empty);
      if (ivEmpty == null) {
        break missingId;
      }

      TextView textEmptyBtn = (TextView) rootView.findViewById(id = R.id.text_empty_btn);
      if (textEmptyBtn == null) {
        break missingId;
      }

      // If this lookup returns null, iv_empty and text_empty_btn have already been found, so the
      // error names text_empty_notice.
      TextView textEmptyNotice = (TextView) rootView.findViewById(id = R.id.text_empty_notice);
      if (textEmptyNotice == null) {
        break missingId;
      }

      // The casts on each lookup assume the views with these ids are the declared widget types; a
      // mismatch fails with ClassCastException, not with the missing-id message.
      return new LayoutEmptySearchBinding((RelativeLayout) rootView, ivEmpty, textEmptyBtn,
          textEmptyNotice);
    }
    // getResourceName gives the package:type/entry form of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
