/*
 * Binds the item_fragment_discover_banner layout, a FrameLayout root with eight required children
 * of ImageView, RelativeLayout, TextView and CircleImageView types. inflate produces the view
 * tree, and bind resolves each child by id in a fixed order, stopping at the first absent one and
 * reporting its resource name. The instance keeps the root private behind getRoot and exposes the
 * children as public final fields.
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

public final class ItemFragmentDiscoverBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bookIcon;

  @NonNull
  public final RelativeLayout bookLayout;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final RelativeLayout itemShelf;

  @NonNull
  public final CircleImageView ivBookImg;

  @NonNull
  public final TextView likes;

  @NonNull
  public final TextView tvBookName;

  /**
   * Nine positional arguments in field order. bookName, introduction, likes and tvBookName are all
   * TextViews, so the compiler cannot catch a swap among them, and bookLayout and itemShelf are
   * both RelativeLayouts.
   */
  private ItemFragmentDiscoverBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bookIcon, @NonNull RelativeLayout bookLayout, @NonNull TextView bookName,
      @NonNull TextView introduction, @NonNull RelativeLayout itemShelf,
      @NonNull CircleImageView ivBookImg, @NonNull TextView likes, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.bookIcon = bookIcon;
    this.bookLayout = bookLayout;
    this.bookName = bookName;
    this.introduction = introduction;
    this.itemShelf = itemShelf;
    this.ivBookImg = ivBookImg;
    this.likes = likes;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentDiscoverBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout_ attributes are not turned into layout params, and
    // the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentDiscoverBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the layout root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_fragment_discover_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentDiscoverBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // bookName and tv_book_name are separate ids, and both must be present, as must bookLayout and
    // item_shelf. Order of checks: bookIcon, bookLayout, bookName, introduction, item_shelf,
    // iv_book_img, likes, tv_book_name; the earliest absent one is the one reported.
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

      id = R.id.introduction;
      TextView introduction = rootView.findViewById(id);
      if (introduction == null) {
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

      // The root is cast to FrameLayout only after every child is found, so a wrong root type
      // surfaces as ClassCastException only when all children exist.
      return new ItemFragmentDiscoverBannerBinding((FrameLayout) rootView, bookIcon, bookLayout,
          bookName, introduction, itemShelf, ivBookImg, likes, tvBookName);
    }
    // Builds the message from the resource name of the id that was set just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
