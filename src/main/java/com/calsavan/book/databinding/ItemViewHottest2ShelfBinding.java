/*
 * Holds the views of a list item rooted in a RelativeLayout, with five required children kept in
 * final fields. inflate builds the layout and calls bind. bind tries the ids in a fixed order and
 * returns a binding only when all were found; otherwise it throws, naming the first missing one.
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

import com.calsavan.book.R;
import com.calsavan.book.view.CircleImageView;

public final class ItemViewHottest2ShelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView hot;

  @NonNull
  public final TextView introduce;

  /**
   * A RelativeLayout found by the layout id, distinct from rootView unless the root itself carries
   * that id.
   */
  @NonNull
  public final RelativeLayout layout;

  private ItemViewHottest2ShelfBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView bookCover, @NonNull TextView bookName, @NonNull TextView hot,
      @NonNull TextView introduce, @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.hot = hot;
    this.introduce = introduce;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewHottest2ShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHottest2ShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added afterwards
    // with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_view_hottest2_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHottest2ShelfBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out with id left at that view's id. With hot missing,
    // id is R.id.hot, and its resource name is what the message reports.
    missingId: {
      id = R.id.book_cover;
      CircleImageView bookCover = rootView.findViewById(id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.hot;
      TextView hot = rootView.findViewById(id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.introduce;
      TextView introduce = rootView.findViewById(id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // The root cast comes last, after all five lookups, so a root of another type raises
      // ClassCastException rather than the missing-view error.
      return new ItemViewHottest2ShelfBinding((RelativeLayout) rootView, bookCover, bookName, hot,
          introduce, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
