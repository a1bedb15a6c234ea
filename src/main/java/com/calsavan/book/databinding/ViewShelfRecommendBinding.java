/*
 * Gives typed access to the views of the view_shelf_recommend layout through final fields filled
 * once by the private constructor. The inflate overloads inflate the layout detached, attach it
 * only on request and pass its root to bind. bind looks up six children by id and throws a
 * NullPointerException naming the first id that is missing. The root RelativeLayout is exposed
 * twice, as the private rootView behind getRoot and as the public itemShelf field, and both refer
 * to the same object.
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

public final class ViewShelfRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout itemShelf;

  @NonNull
  public final ImageView ivBookImg;

  @NonNull
  public final TextView shelfBookName;

  @NonNull
  public final TextView shelfIntroduction;

  @NonNull
  public final TextView shelfTag;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFinish;

  private ViewShelfRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemShelf, @NonNull ImageView ivBookImg,
      @NonNull TextView shelfBookName, @NonNull TextView shelfIntroduction,
      @NonNull TextView shelfTag, @NonNull TextView title, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.itemShelf = itemShelf;
    this.ivBookImg = ivBookImg;
    this.shelfBookName = shelfBookName;
    this.shelfIntroduction = shelfIntroduction;
    this.shelfTag = shelfTag;
    this.title = title;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShelfRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached with no parent layout params; the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShelfRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // requires, and attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.view_shelf_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShelfRecommendBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Casting the root first means a root that is not a RelativeLayout fails with
      // ClassCastException before any id lookup runs.
      RelativeLayout itemShelf = (RelativeLayout) rootView;

      id = R.id.iv_book_img;
      ImageView ivBookImg = rootView.findViewById(id);
      if (ivBookImg == null) {
        break missingId;
      }

      id = R.id.shelfBookName;
      TextView shelfBookName = rootView.findViewById(id);
      if (shelfBookName == null) {
        break missingId;
      }

      id = R.id.shelfIntroduction;
      TextView shelfIntroduction = rootView.findViewById(id);
      if (shelfIntroduction == null) {
        break missingId;
      }

      id = R.id.shelfTag;
      TextView shelfTag = rootView.findViewById(id);
      if (shelfTag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The last lookup; only when tv_finish is also found does control reach the constructor
      // below.
      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      return new ViewShelfRecommendBinding((RelativeLayout) rootView, itemShelf, ivBookImg,
          shelfBookName, shelfIntroduction, shelfTag, title, tvFinish);
    }
    // id still holds the failed lookup; for example, a missing shelfTag makes the message name
    // that entry, and title and tv_finish are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
