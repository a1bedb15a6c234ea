/*
 * Gives typed access to the children of item_view_three_recommendation_child: author, cover image,
 * book name, the hot TextView and a LinearLayout name container, under a RelativeLayout root.
 * inflate builds the layout and passes its root to bind, or a caller may bind an existing view
 * directly. bind checks the five ids in order and throws a NullPointerException naming the first
 * missing one. When all are present, it hands them and the root, used for both rootView and total,
 * to the private constructor.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;
import com.calsavan.book.view.CircleImageView;

public final class ItemViewThreeRecommendationChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final CircleImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView hot;

  @NonNull
  public final LinearLayout llBookName;

  @NonNull
  public final RelativeLayout total;

  /**
   * Private, so instances come only from bind after all five views are found.
   */
  private ItemViewThreeRecommendationChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView author, @NonNull CircleImageView bookCover, @NonNull TextView bookName,
      @NonNull TextView hot, @NonNull LinearLayout llBookName, @NonNull RelativeLayout total) {
    this.rootView = rootView;
    this.author = author;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.hot = hot;
    this.llBookName = llBookName;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewThreeRecommendationChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so no parent layout parameters are applied and the item is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewThreeRecommendationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the item's root. With true the inflater would
    // return the parent, and bind would operate on it.
    View root = inflater.inflate(R.layout.item_view_three_recommendation_child, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewThreeRecommendationChildBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup sets id and leaves the labeled block, skipping construction. With author
    // missing, no further lookups run.
    missingId: {
      TextView author = rootView.findViewById(R.id.author);
      if (author == null) {
        id = R.id.author;
        break missingId;
      }
      CircleImageView bookCover = rootView.findViewById(R.id.book_cover);
      if (bookCover == null) {
        id = R.id.book_cover;
        break missingId;
      }
      TextView bookName = rootView.findViewById(R.id.book_name);
      if (bookName == null) {
        id = R.id.book_name;
        break missingId;
      }
      TextView hot = rootView.findViewById(R.id.hot);
      if (hot == null) {
        id = R.id.hot;
        break missingId;
      }
      LinearLayout llBookName = rootView.findViewById(R.id.ll_book_name);
      if (llBookName == null) {
        id = R.id.ll_book_name;
        break missingId;
      }

      // The root fills total directly. A root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view exception.
      RelativeLayout total = (RelativeLayout) rootView;

      return new ItemViewThreeRecommendationChildBinding((RelativeLayout) rootView, author,
          bookCover, bookName, hot, llBookName, total);
    }
    // Turns the numeric id into its package:id/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
