/*
 * Gives typed access to the views of item_view_second_recommendation_child: author, cover image,
 * book name, the hot TextView and a name container, inside a RelativeLayout root. Creation goes
 * through inflate to bind, or straight to bind. bind checks five ids in order, stops at the first
 * missing one and throws NullPointerException with its resource name. Otherwise it passes the
 * found views and the root, twice as rootView and total, to the private constructor. Its fields
 * match the three-recommendation child binding, but it inflates a different layout resource.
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

public final class ItemViewSecondRecommendationChildBinding implements ViewBinding {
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
   * Private, so each instance holds views that bind has already confirmed exist.
   */
  private ItemViewSecondRecommendationChildBinding(@NonNull RelativeLayout rootView,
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
  public static ItemViewSecondRecommendationChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout parameters are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSecondRecommendationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root. Passing true would return the
    // parent instead, and bind would cast and search the wrong view.
    View root = inflater.inflate(R.layout.item_view_second_recommendation_child, parent, false);
    // parent must be non-null here, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSecondRecommendationChildBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block makes each failed check jump past construction to the throw. For example,
    // a missing hot view reports hot even though author, book_cover and book_name were found.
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

      // The root cast doubles as the total field. A root of another type throws ClassCastException
      // rather than the missing-view error.
      RelativeLayout total = (RelativeLayout) rootView;

      return new ItemViewSecondRecommendationChildBinding((RelativeLayout) rootView, author,
          bookCover, bookName, hot, llBookName, total);
    }
    // Looks up the readable package:id/entry name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
