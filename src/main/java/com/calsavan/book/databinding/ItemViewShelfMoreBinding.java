/*
 * Binds item_view_shelf_more, a RelativeLayout row with eight required children: author text and
 * its LinearLayout container, cover image, book name, and hot, introduce, tag and views texts.
 * inflate creates the view tree and delegates to bind. bind looks the children up in declaration
 * order and throws a NullPointerException naming the first id it cannot find. Otherwise it builds
 * an object whose public fields are all non-null. It keeps no total field, so the root is reached
 * through getRoot.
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

public final class ItemViewShelfMoreBinding implements ViewBinding {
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

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView views;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private ItemViewShelfMoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView author,
      @NonNull LinearLayout authorLayout, @NonNull CircleImageView bookCover,
      @NonNull TextView bookName, @NonNull TextView hot, @NonNull TextView introduce,
      @NonNull TextView tag, @NonNull TextView views) {
    this.rootView = rootView;
    this.author = author;
    this.authorLayout = authorLayout;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.hot = hot;
    this.introduce = introduce;
    this.tag = tag;
    this.views = views;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewShelfMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so parent layout parameters are not applied and the row is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewShelfMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row's root. With true the inflater would
    // return the parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.item_view_shelf_more, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewShelfMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view records its id and breaks out of the labeled block. With tag and views
    // both absent, only tag is reported, because it is checked first.
    missingId: {
      TextView author = rootView.findViewById(R.id.author);
      if (author == null) {
        id = R.id.author;
        break missingId;
      }
      LinearLayout authorLayout = rootView.findViewById(R.id.authorLayout);
      if (authorLayout == null) {
        id = R.id.authorLayout;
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
      TextView introduce = rootView.findViewById(R.id.introduce);
      if (introduce == null) {
        id = R.id.introduce;
        break missingId;
      }
      TextView tag = rootView.findViewById(R.id.tag);
      if (tag == null) {
        id = R.id.tag;
        break missingId;
      }
      // views is the last required child. Passing this check means all eight lookups succeeded.
      TextView views = rootView.findViewById(R.id.views);
      if (views == null) {
        id = R.id.views;
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, which the
      // null checks above do not detect.
      return new ItemViewShelfMoreBinding((RelativeLayout) rootView, author, authorLayout, bookCover,
          bookName, hot, introduce, tag, views);
    }
    // Resolves the recorded id to its package:id/entry name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
