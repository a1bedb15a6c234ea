/*
 * Binds item_fragment_recommend, a RelativeLayout root with twelve required children: a Banner
 * from the com.youth.banner library, a head group of icon, layout and text, an inner ImageView,
 * and the same book views used by the banner items. Both inflate overloads end in bind, which
 * resolves the children by id in field order and throws on the first absent one. The resulting
 * instance holds only final references to those views.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;
import com.calsavan.book.view.CircleImageView;
import com.youth.banner.Banner;

public final class ItemFragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView bookIcon;

  @NonNull
  public final RelativeLayout bookLayout;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final CircleImageView headIcon;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final TextView headTv;

  @NonNull
  public final ImageView inner;

  @NonNull
  public final RelativeLayout itemShelf;

  @NonNull
  public final CircleImageView ivBookImg;

  @NonNull
  public final TextView likes;

  @NonNull
  public final TextView tvBookName;

  /**
   * Thirteen positional arguments in field order. There are two CircleImageViews (headIcon,
   * ivBookImg), three ImageView-typed views counting inner and bookIcon, and four TextViews
   * (bookName, headTv, likes, tvBookName), so a swap inside a type group compiles and silently
   * binds the wrong view.
   */
  private ItemFragmentRecommendBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView bookIcon, @NonNull RelativeLayout bookLayout, @NonNull TextView bookName,
      @NonNull CircleImageView headIcon, @NonNull LinearLayout headLayout, @NonNull TextView headTv,
      @NonNull ImageView inner, @NonNull RelativeLayout itemShelf,
      @NonNull CircleImageView ivBookImg, @NonNull TextView likes, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.banner = banner;
    this.bookIcon = bookIcon;
    this.bookLayout = bookLayout;
    this.bookName = bookName;
    this.headIcon = headIcon;
    this.headLayout = headLayout;
    this.headTv = headTv;
    this.inner = inner;
    this.itemShelf = itemShelf;
    this.ivBookImg = ivBookImg;
    this.likes = likes;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from its layout_ attributes, and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root for bind; attaching by hand
    // means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order from banner to tv_book_name, each setting id first, so a break
    // reports the earliest absent view. For example, if both headTv and likes are absent, headTv
    // is named.
    missingId: {
      id = R.id.banner;
      // A view with id banner that is not a Banner fails with ClassCastException here, not with
      // the missing-view exception.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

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

      id = R.id.headIcon;
      CircleImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.headLayout;
      LinearLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.headTv;
      TextView headTv = rootView.findViewById(id);
      if (headTv == null) {
        break missingId;
      }

      id = R.id.inner;
      ImageView inner = rootView.findViewById(id);
      if (inner == null) {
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

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root is checked only after all twelve lookups have
      // succeeded.
      return new ItemFragmentRecommendBinding((RelativeLayout) rootView, banner, bookIcon,
          bookLayout, bookName, headIcon, headLayout, headTv, inner, itemShelf, ivBookImg, likes,
          tvBookName);
    }
    // Reached only by a break, so id is always set and names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
