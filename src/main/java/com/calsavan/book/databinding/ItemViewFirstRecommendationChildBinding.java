/*
 * Gives typed access to the views of a list item layout rooted in a RelativeLayout, keeping the
 * root and its required children in final fields. Both inflate methods inflate that layout and
 * delegate to bind. bind checks the required ids one after another and throws at the first that
 * cannot be found, so every field of a built binding is non-null.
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

public final class ItemViewFirstRecommendationChildBinding implements ViewBinding {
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

  /**
   * Not a separate child: it is the root cast to RelativeLayout, identical to rootView.
   */
  @NonNull
  public final RelativeLayout total;

  private ItemViewFirstRecommendationChildBinding(@NonNull RelativeLayout rootView,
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
  public static ItemViewFirstRecommendationChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML have nothing to be resolved
    // against, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFirstRecommendationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_first_recommendation_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFirstRecommendationChildBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. If book_name is absent, author and book_cover were already
    // found, id is R.id.book_name, and the message carries that id's full resource name.
    missingId: {
      id = R.id.author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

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

      id = R.id.ll_book_name;
      LinearLayout llBookName = rootView.findViewById(id);
      if (llBookName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once every lookup has passed, so a root of another
      // type throws ClassCastException instead of the missing-view error.
      RelativeLayout total = (RelativeLayout) rootView;

      return new ItemViewFirstRecommendationChildBinding((RelativeLayout) rootView, author,
          bookCover, bookName, hot, llBookName, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
