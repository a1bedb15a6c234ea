/*
 * Binds R.layout.adapter_book_lib, whose RelativeLayout root holds a content TextView, a
 * ShapeableImageView cover and a title TextView. bind looks these three up by ID and throws
 * NullPointerException naming the first missing one. The public root field is not looked up; it is
 * the root view itself, cast to RelativeLayout.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.calsavan.book.R;

public final class AdapterBookLibBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ShapeableImageView cover;

  /**
   * The same object as rootView, so root and getRoot return identical references.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView title;

  private AdapterBookLibBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull ShapeableImageView cover, @NonNull RelativeLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.cover = cover;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBookLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBookLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root; addView attaches it only on
    // request.
    View root = inflater.inflate(R.layout.adapter_book_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBookLibBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover;
      ShapeableImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      // Needs no lookup, so it can never be missing; the cast happens before the title check, so a
      // root that is not a RelativeLayout throws ClassCastException even when title is absent.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new AdapterBookLibBinding((RelativeLayout) rootView, content, cover, root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
