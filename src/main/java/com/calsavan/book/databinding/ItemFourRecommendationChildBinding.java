/*
 * Binds the item_four_recommendation_child layout: a RelativeLayout root with five children that
 * must be found by id, plus the root itself exposed again as total. inflate builds the tree and
 * passes it to bind, which fails on the first absent child. The resulting instance only holds
 * references and does no work of its own.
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

public final class ItemFourRecommendationChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final CircleImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final LinearLayout llBookName;

  @NonNull
  public final TextView shelfViews;

  @NonNull
  public final RelativeLayout total;

  /**
   * Arguments are positional, and author, bookName and shelfViews share the type TextView, so
   * swapping two of them still compiles but binds the wrong fields.
   */
  private ItemFourRecommendationChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView author, @NonNull CircleImageView bookCover, @NonNull TextView bookName,
      @NonNull LinearLayout llBookName, @NonNull TextView shelfViews,
      @NonNull RelativeLayout total) {
    this.rootView = rootView;
    this.author = author;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.llBookName = llBookName;
    this.shelfViews = shelfViews;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFourRecommendationChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFourRecommendationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, then attaches by
    // hand. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_four_recommendation_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFourRecommendationChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order author, book_cover, book_name, ll_book_name, shelfViews, and the
    // first null breaks out with id still set to that id. A view of the wrong class under a
    // matching id fails with ClassCastException at its assignment, not by this path.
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

      id = R.id.ll_book_name;
      LinearLayout llBookName = rootView.findViewById(id);
      if (llBookName == null) {
        break missingId;
      }

      id = R.id.shelfViews;
      TextView shelfViews = rootView.findViewById(id);
      if (shelfViews == null) {
        break missingId;
      }

      // Needs no lookup or null check because it is the root itself, so total, rootView and
      // getRoot() all refer to one RelativeLayout. Assigning it does not touch id.
      RelativeLayout total = (RelativeLayout) rootView;

      return new ItemFourRecommendationChildBinding((RelativeLayout) rootView, author, bookCover,
          bookName, llBookName, shelfViews, total);
    }
    // Reached only through a break, which always comes after id is set, so the name always matches
    // the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
