/*
 * Inflates or wraps the view_recommend layout, holding a RelativeLayout root, an ImageView, three
 * TextViews and a parentView field. bind looks up four children by id and takes parentView
 * directly from the root. A binding is constructed only when every lookup succeeds, so each field
 * is non-null.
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

public final class ViewRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final TextView shelfViews;

  @NonNull
  public final TextView tips;

  private ViewRecommendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bookCover,
      @NonNull TextView content, @NonNull RelativeLayout parentView, @NonNull TextView shelfViews,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.content = content;
    this.parentView = parentView;
    this.shelfViews = shelfViews;
    this.tips = tips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so bind receives the layout root. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecommendBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource id.
    int id;
    missingId: {
      id = R.id.bookCover;
      ImageView bookCover = rootView.findViewById(id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // parentView is the root cast to RelativeLayout, not a child found by id, so it needs no
      // null check. getRoot() and parentView return the same object, and a non-RelativeLayout root
      // throws a ClassCastException here.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.shelfViews;
      TextView shelfViews = rootView.findViewById(id);
      if (shelfViews == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // parentView and the rootView argument are the same instance, so changes made through either
      // field affect one view.
      return new ViewRecommendBinding((RelativeLayout) rootView, bookCover, content, parentView,
          shelfViews, tips);
    }
    // id still holds the first missing id: bookCover, content, shelfViews or tips, checked in that
    // order. parentView never sets id, so it is never named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
