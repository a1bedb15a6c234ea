/*
 * Holds the views of one list item whose root is a RelativeLayout as final fields, so callers
 * avoid repeated lookups. The inflate overloads inflate the layout and pass it to bind, which is
 * the only place an instance is built. bind looks up every required id in a fixed order and throws
 * on the first one that is absent, so a returned instance never has a null field.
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

public final class ItemViewFacebookChildBinding implements ViewBinding {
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
   * Same object as rootView. bind gets it by casting the root rather than by an id search, so it
   * can never be the reported missing view.
   */
  @NonNull
  public final RelativeLayout total;

  private ItemViewFacebookChildBinding(@NonNull RelativeLayout rootView, @NonNull TextView author,
      @NonNull CircleImageView bookCover, @NonNull TextView bookName, @NonNull TextView hot,
      @NonNull LinearLayout llBookName, @NonNull RelativeLayout total) {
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
  public static ItemViewFacebookChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFacebookChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the root is added by hand below, so the parent only supplies
    // layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_view_facebook_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFacebookChildBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the id it searched for. For example, a
    // missing hot view leaves id as R.id.hot, and that id's resource name goes into the exception.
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

      RelativeLayout total = (RelativeLayout) rootView;

      return new ItemViewFacebookChildBinding((RelativeLayout) rootView, author, bookCover,
          bookName, hot, llBookName, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
