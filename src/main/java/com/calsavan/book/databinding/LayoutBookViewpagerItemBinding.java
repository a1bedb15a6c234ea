/*
 * Binds layout_book_viewpager_item, a RelativeLayout root holding one CircleImageView with id
 * iv_lager_pic. inflate creates the view and passes its root to bind, which throws a
 * NullPointerException naming that id if it is absent.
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
import com.calsavan.book.view.CircleImageView;

public final class LayoutBookViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivLagerPic;

  private LayoutBookViewpagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivLagerPic) {
    this.rootView = rootView;
    this.ivLagerPic = ivLagerPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so parent layout parameters are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the item's own root rather than the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.layout_book_viewpager_item, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookViewpagerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CircleImageView ivLagerPic = rootView.findViewById(R.id.iv_lager_pic);
      if (ivLagerPic == null) {
        id = R.id.iv_lager_pic;
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new LayoutBookViewpagerItemBinding((RelativeLayout) rootView, ivLagerPic);
    }
    // Converts the recorded id into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
