/*
 * Binds item_fragment_shelf: a RelativeLayout root, also exposed as itemShelf, holding a CheckBox,
 * two CircleImageViews (ivBookImg and mask) and two TextViews. inflate creates the tree and bind
 * checks the five children by id, throwing with the resource name of the first absent one. The
 * resulting instance only holds final references and does no work of its own.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;
import com.calsavan.book.view.CircleImageView;

public final class ItemFragmentShelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RelativeLayout itemShelf;

  @NonNull
  public final CircleImageView ivBookImg;

  @NonNull
  public final CircleImageView mask;

  @NonNull
  public final TextView shelfViews;

  @NonNull
  public final TextView tvBookName;

  /**
   * Arguments are positional: ivBookImg and mask share one type, as do shelfViews and tvBookName,
   * so swapping either pair compiles but binds the wrong views.
   */
  private ItemFragmentShelfBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull RelativeLayout itemShelf, @NonNull CircleImageView ivBookImg,
      @NonNull CircleImageView mask, @NonNull TextView shelfViews, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.itemShelf = itemShelf;
    this.ivBookImg = ivBookImg;
    this.mask = mask;
    this.shelfViews = shelfViews;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_fragment_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentShelfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks: check_box, iv_book_img, mask, shelfViews, tv_book_name; the first absent
    // one is reported, and the root cast between them is not counted as a lookup.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      // This is the root itself, so it needs no lookup. It leaves id unchanged, so a later absent
      // view is still reported by its own id; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout itemShelf = (RelativeLayout) rootView;

      id = R.id.iv_book_img;
      CircleImageView ivBookImg = rootView.findViewById(id);
      if (ivBookImg == null) {
        break missingId;
      }

      id = R.id.mask;
      CircleImageView mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.shelfViews;
      TextView shelfViews = rootView.findViewById(id);
      if (shelfViews == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      // itemShelf and the cast root are one object, so getRoot() and itemShelf refer to the same
      // view.
      return new ItemFragmentShelfBinding((RelativeLayout) rootView, checkBox, itemShelf, ivBookImg,
          mask, shelfViews, tvBookName);
    }
    // Names the id set just before the failed lookup, found through the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
