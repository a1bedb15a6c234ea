/*
 * Holds the child views of one inflated row layout as final fields, so callers look each one up
 * only once. Both inflate overloads pass the inflated root to bind. bind resolves each child by id
 * under that root and then either builds the instance or throws an exception naming the first
 * missing id. Most views come in pairs, a plain one and a "1"-suffixed one, each pair resolved
 * from two separate ids. Single leftLayout and rightLayout containers complete the set, giving 24
 * required child lookups plus the root.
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
import com.calsavan.book.view.CircleImageView;

/**
 * A view binding class for the layout file <code>item_one_book_left.xml</code>
 * <p>
 * This class provides access to the view hierarchy of the corresponding layout file.
 * Use the static {@code inflate} methods to create and return a new instance of this class,
 * or the {@code bind} methods to associate it with an existing view hierarchy.
 *
 */
public final class ItemOneBookLeftBinding implements ViewBinding {
  /**
   * This is the root of the bound hierarchy. bind casts the view it receives to RelativeLayout, so
   * a root of any other type fails at that cast with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is non-null because its only construction path, bind, breaks out before
   * the constructor whenever a lookup returns null.
   */
  @NonNull
  public final TextView author;

  @NonNull
  public final TextView author1;

  @NonNull
  public final ImageView authorIv;

  @NonNull
  public final ImageView authorIv1;

  @NonNull
  public final CircleImageView bookCover;

  @NonNull
  public final CircleImageView bookCover1;

  @NonNull
  public final ImageView bookIcon;

  @NonNull
  public final ImageView bookIcon1;

  @NonNull
  public final RelativeLayout bookLayout;

  @NonNull
  public final RelativeLayout bookLayout1;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookName1;

  @NonNull
  public final RelativeLayout bookNameLayout;

  @NonNull
  public final RelativeLayout bookNameLayout1;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final TextView introduction1;

  /**
   * leftLayout and rightLayout have no suffixed counterparts; each is a single required lookup.
   */
  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final TextView likes;

  @NonNull
  public final TextView likes1;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView tags1;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookName1;

  /**
   * The constructor is private, so every instance comes from bind, which has already null-checked
   * each argument. Its argument order must match the constructor call at the end of bind.
   */
  private ItemOneBookLeftBinding(@NonNull RelativeLayout rootView, @NonNull TextView author,
      @NonNull TextView author1, @NonNull ImageView authorIv, @NonNull ImageView authorIv1,
      @NonNull CircleImageView bookCover, @NonNull CircleImageView bookCover1,
      @NonNull ImageView bookIcon, @NonNull ImageView bookIcon1,
      @NonNull RelativeLayout bookLayout, @NonNull RelativeLayout bookLayout1,
      @NonNull TextView bookName, @NonNull TextView bookName1,
      @NonNull RelativeLayout bookNameLayout, @NonNull RelativeLayout bookNameLayout1,
      @NonNull TextView introduction, @NonNull TextView introduction1,
      @NonNull RelativeLayout leftLayout, @NonNull TextView likes, @NonNull TextView likes1,
      @NonNull RelativeLayout rightLayout, @NonNull TextView tags, @NonNull TextView tags1,
      @NonNull TextView tvBookName, @NonNull TextView tvBookName1) {
    this.rootView = rootView;
    this.author = author;
    this.author1 = author1;
    this.authorIv = authorIv;
    this.authorIv1 = authorIv1;
    this.bookCover = bookCover;
    this.bookCover1 = bookCover1;
    this.bookIcon = bookIcon;
    this.bookIcon1 = bookIcon1;
    this.bookLayout = bookLayout;
    this.bookLayout1 = bookLayout1;
    this.bookName = bookName;
    this.bookName1 = bookName1;
    this.bookNameLayout = bookNameLayout;
    this.bookNameLayout1 = bookNameLayout1;
    this.introduction = introduction;
    this.introduction1 = introduction1;
    this.leftLayout = leftLayout;
    this.likes = likes;
    this.likes1 = likes1;
    this.rightLayout = rightLayout;
    this.tags = tags;
    this.tags1 = tags1;
    this.tvBookName = tvBookName;
    this.tvBookName1 = tvBookName1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneBookLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. With a null parent, the root's layout
    // attributes have no parent LayoutParams to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneBookLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, passing parent only so the root gets matching
    // LayoutParams. Attaching is done by hand below so that bind receives the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.item_one_book_left, parent, false);
    // A true flag requires a non-null parent; otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneBookLeftBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup so that, when a lookup fails and the block is left, it
    // still holds the id that was not found.
    int id;
    // The labeled block is a single failure exit: any break skips the constructor call and lands
    // on the exception code after the block.
    missingId: {
      id = R.id.author;
      // findViewById searches rootView and its descendants; a null result means no view with this
      // id exists under this root.
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.author1;
      TextView author1 = rootView.findViewById(id);
      if (author1 == null) {
        break missingId;
      }

      id = R.id.authorIv;
      ImageView authorIv = rootView.findViewById(id);
      if (authorIv == null) {
        break missingId;
      }

      id = R.id.authorIv1;
      ImageView authorIv1 = rootView.findViewById(id);
      if (authorIv1 == null) {
        break missingId;
      }

      id = R.id.book_cover;
      CircleImageView bookCover = rootView.findViewById(id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_cover1;
      CircleImageView bookCover1 = rootView.findViewById(id);
      if (bookCover1 == null) {
        break missingId;
      }

      id = R.id.bookIcon;
      ImageView bookIcon = rootView.findViewById(id);
      if (bookIcon == null) {
        break missingId;
      }

      id = R.id.bookIcon1;
      ImageView bookIcon1 = rootView.findViewById(id);
      if (bookIcon1 == null) {
        break missingId;
      }

      id = R.id.bookLayout;
      RelativeLayout bookLayout = rootView.findViewById(id);
      if (bookLayout == null) {
        break missingId;
      }

      id = R.id.bookLayout1;
      RelativeLayout bookLayout1 = rootView.findViewById(id);
      if (bookLayout1 == null) {
        break missingId;
      }

      id = R.id.bookName;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.bookName1;
      TextView bookName1 = rootView.findViewById(id);
      if (bookName1 == null) {
        break missingId;
      }

      id = R.id.bookNameLayout;
      RelativeLayout bookNameLayout = rootView.findViewById(id);
      if (bookNameLayout == null) {
        break missingId;
      }

      id = R.id.bookNameLayout1;
      RelativeLayout bookNameLayout1 = rootView.findViewById(id);
      if (bookNameLayout1 == null) {
        break missingId;
      }

      id = R.id.introduction;
      TextView introduction = rootView.findViewById(id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.introduction1;
      TextView introduction1 = rootView.findViewById(id);
      if (introduction1 == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      RelativeLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.likes;
      TextView likes = rootView.findViewById(id);
      if (likes == null) {
        break missingId;
      }

      id = R.id.likes1;
      TextView likes1 = rootView.findViewById(id);
      if (likes1 == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      RelativeLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = rootView.findViewById(id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tags1;
      TextView tags1 = rootView.findViewById(id);
      if (tags1 == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_book_name1;
      TextView tvBookName1 = rootView.findViewById(id);
      if (tvBookName1 == null) {
        break missingId;
      }

      // This point is reached only when all 24 lookups succeed. The root cast happens here, after
      // the lookups, so a root of the wrong type surfaces as ClassCastException rather than as the
      // missing-id message.
      return new ItemOneBookLeftBinding((RelativeLayout) rootView, author, author1, authorIv,
          authorIv1, bookCover, bookCover1, bookIcon, bookIcon1, bookLayout, bookLayout1, bookName,
          bookName1, bookNameLayout, bookNameLayout1, introduction, introduction1, leftLayout,
          likes, likes1, rightLayout, tags, tags1, tvBookName, tvBookName1);
    }
    // Example: if bookIcon is absent but every earlier view is present, id still equals
    // R.id.bookIcon here. The message therefore names that entry in the package:type/entry form
    // returned by getResourceName. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
