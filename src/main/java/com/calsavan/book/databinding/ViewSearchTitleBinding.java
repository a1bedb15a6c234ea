/*
 * Inflates or wraps the view_search_title layout and exposes its RelativeLayout root, a
 * SuperButton, two TextViews, an ImageView and a LinearLayout. inflate always ends in bind, which
 * looks up the five children in a fixed order. The private constructor runs only after all of them
 * are found, so callers can use every field without null checks.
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
import com.calsavan.book.view.SuperButton;

public final class ViewSearchTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton bookLib;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView ivDelete;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout searchButton;

  private ViewSearchTitleBinding(@NonNull RelativeLayout rootView, @NonNull SuperButton bookLib,
      @NonNull TextView editText, @NonNull TextView ivDelete, @NonNull ImageView ivSearch,
      @NonNull LinearLayout searchButton) {
    this.rootView = rootView;
    this.bookLib = bookLib;
    this.editText = editText;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind. The optional addView
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.view_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchTitleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource id.
    int id;
    missingId: {
      id = R.id.bookLib;
      // findViewById casts to the declared type, so a view under bookLib that is not a SuperButton
      // throws a ClassCastException instead of reaching the missing-view report.
      SuperButton bookLib = rootView.findViewById(id);
      if (bookLib == null) {
        break missingId;
      }

      id = R.id.edit_text;
      // editText is typed as a TextView, so only TextView methods are available through this field
      // without a further cast.
      TextView editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      TextView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.searchButton;
      LinearLayout searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      // All five children exist. The root must be a RelativeLayout, or the cast here throws a
      // ClassCastException.
      return new ViewSearchTitleBinding((RelativeLayout) rootView, bookLib, editText, ivDelete,
          ivSearch, searchButton);
    }
    // Lookups run bookLib, edit_text, iv_delete, iv_search, searchButton. If both iv_delete and
    // iv_search are missing, only the iv_delete name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
