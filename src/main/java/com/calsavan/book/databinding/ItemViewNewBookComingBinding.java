/*
 * Binds a list item layout rooted in a RelativeLayout that holds a cover ImageView and five
 * required TextViews, including the book's name and detail and a title. inflate builds the layout
 * and hands it to bind. bind requires all six ids and throws, naming the first missing one, when
 * any cannot be found.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;

public final class ItemViewNewBookComingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain ImageView here, unlike the CircleImageView covers of the other item bindings.
   */
  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookDetail;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView laterButton;

  @NonNull
  public final TextView readNowButton;

  @NonNull
  public final TextView title;

  private ItemViewNewBookComingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bookCover, @NonNull TextView bookDetail, @NonNull TextView bookName,
      @NonNull TextView laterButton, @NonNull TextView readNowButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookDetail = bookDetail;
    this.bookName = bookName;
    this.laterButton = laterButton;
    this.readNowButton = readNowButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewNewBookComingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNewBookComingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done by the addView
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_new_book_coming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNewBookComingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. With later_button missing, id ends as
    // R.id.later_button, and its resource name appears in the exception.
    missingId: {
      id = R.id.book_cover;
      ImageView bookCover = rootView.findViewById(id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_detail;
      TextView bookDetail = rootView.findViewById(id);
      if (bookDetail == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.later_button;
      TextView laterButton = rootView.findViewById(id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.read_now_button;
      TextView readNowButton = rootView.findViewById(id);
      if (readNowButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout after all six lookups, so a root of another type throws
      // ClassCastException instead.
      return new ItemViewNewBookComingBinding((RelativeLayout) rootView, bookCover, bookDetail,
          bookName, laterButton, readNowButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
