/*
 * Binds the reading screen's top bar, a RelativeLayout root holding a title text inside a
 * ShadowLayout. The inflate overloads create it and pass its root to bind, which looks up the
 * title and the ShadowLayout in that order and builds the binding only when both exist; otherwise
 * it throws with the missing id's resource name.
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

import com.lihang.ShadowLayout;
import com.calsavan.book.R;

public final class PopupReadTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShadowLayout topLayout;

  /**
   * Private, so bindings come only from bind, with both child views already checked non-null.
   */
  private PopupReadTopBinding(@NonNull RelativeLayout rootView, @NonNull TextView title,
      @NonNull ShadowLayout topLayout) {
    this.rootView = rootView;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupReadTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupReadTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the top bar's own root is returned, and addView attaches it afterwards,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_read_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupReadTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // title is searched first, so if both views are missing the error names title and topLayout
      // is never looked up.
      TextView title = (TextView) rootView.findViewById(id = R.id.title);
      if (title == null) {
        break missingId;
      }

      ShadowLayout topLayout = (ShadowLayout) rootView.findViewById(id = R.id.topLayout);
      if (topLayout == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root type throws ClassCastException
      // even when both children were found.
      return new PopupReadTopBinding((RelativeLayout) rootView, title, topLayout);
    }
    // id holds whichever of the two lookups returned null, rendered as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
