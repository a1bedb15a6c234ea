/*
 * Exposes the views of a list item rooted in a RelativeLayout as final fields: eight required
 * children, among them a LinearLayout and a FrameLayout. The inflate overloads inflate that layout
 * and pass it to bind. bind checks each id in a fixed order, throws at the first absent one, and
 * is the only place a binding is constructed, so every field of a returned binding is non-null.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;
import com.calsavan.book.view.CircleImageView;

public final class ItemViewHottestShelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final LinearLayout authorLayout;

  @NonNull
  public final CircleImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView hot;

  @NonNull
  public final TextView introduce;

  /**
   * Declared as FrameLayout, so the view with this id must be one. findViewById's generic return
   * lets the assignment compile, and a view of another type makes it throw ClassCastException.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView tag;

  private ItemViewHottestShelfBinding(@NonNull RelativeLayout rootView, @NonNull TextView author,
      @NonNull LinearLayout authorLayout, @NonNull CircleImageView bookCover,
      @NonNull TextView bookName, @NonNull TextView hot, @NonNull TextView introduce,
      @NonNull FrameLayout layout, @NonNull TextView tag) {
    this.rootView = rootView;
    this.author = author;
    this.authorLayout = authorLayout;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.hot = hot;
    this.introduce = introduce;
    this.layout = layout;
    this.tag = tag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewHottestShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHottestShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_hottest_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHottestShelfBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id holding the id just tried. If tag is missing, all seven
    // earlier views were found, id is R.id.tag, and the exception names it.
    missingId: {
      id = R.id.author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.authorLayout;
      LinearLayout authorLayout = rootView.findViewById(id);
      if (authorLayout == null) {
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

      id = R.id.introduce;
      TextView introduce = rootView.findViewById(id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after every lookup, so a root of another type
      // fails with ClassCastException after the searches.
      return new ItemViewHottestShelfBinding((RelativeLayout) rootView, author, authorLayout,
          bookCover, bookName, hot, introduce, layout, tag);
    }
    // getResourceName converts the int id into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
