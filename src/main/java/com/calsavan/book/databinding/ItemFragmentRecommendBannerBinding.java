/*
 * Binds item_fragment_recommend_banner, a FrameLayout root with eight required children, among
 * them the ImageView tip alongside the book icon, layouts, names and likes text. inflate creates
 * the tree, and bind looks up every child by id in a fixed order, throwing on the first absent one
 * with its resource name. The immutable result exposes the children as public fields and the root
 * through getRoot.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;
import com.calsavan.book.view.CircleImageView;

public final class ItemFragmentRecommendBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bookIcon;

  @NonNull
  public final RelativeLayout bookLayout;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final RelativeLayout itemShelf;

  @NonNull
  public final CircleImageView ivBookImg;

  @NonNull
  public final TextView likes;

  @NonNull
  public final ImageView tip;

  @NonNull
  public final TextView tvBookName;

  /**
   * Positional arguments follow field order. bookIcon and tip are both ImageViews, and bookName,
   * likes and tvBookName are all TextViews, so a swap within either group compiles unnoticed.
   */
  private ItemFragmentRecommendBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bookIcon, @NonNull RelativeLayout bookLayout, @NonNull TextView bookName,
      @NonNull RelativeLayout itemShelf, @NonNull CircleImageView ivBookImg,
      @NonNull TextView likes, @NonNull ImageView tip, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.bookIcon = bookIcon;
    this.bookLayout = bookLayout;
    this.bookName = bookName;
    this.itemShelf = itemShelf;
    this.ivBookImg = ivBookImg;
    this.likes = likes;
    this.tip = tip;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentRecommendBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentRecommendBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root is returned, then attaches it by
    // hand when asked. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fragment_recommend_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentRecommendBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks: bookIcon, bookLayout, bookName, item_shelf, iv_book_img, likes, tip,
    // tv_book_name. With tip and likes both absent, likes is reported because it is checked first.
    missingId: {
      id = R.id.bookIcon;
      ImageView bookIcon = rootView.findViewById(id);
      if (bookIcon == null) {
        break missingId;
      }

      id = R.id.bookLayout;
      RelativeLayout bookLayout = rootView.findViewById(id);
      if (bookLayout == null) {
        break missingId;
      }

      id = R.id.bookName;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.item_shelf;
      RelativeLayout itemShelf = rootView.findViewById(id);
      if (itemShelf == null) {
        break missingId;
      }

      id = R.id.iv_book_img;
      CircleImageView ivBookImg = rootView.findViewById(id);
      if (ivBookImg == null) {
        break missingId;
      }

      id = R.id.likes;
      TextView likes = rootView.findViewById(id);
      if (likes == null) {
        break missingId;
      }

      id = R.id.tip;
      ImageView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      // The FrameLayout cast runs only once all eight children are found; a different root type
      // then throws ClassCastException.
      return new ItemFragmentRecommendBannerBinding((FrameLayout) rootView, bookIcon, bookLayout,
          bookName, itemShelf, ivBookImg, likes, tip, tvBookName);
    }
    // id still holds the id of the lookup that returned null, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
