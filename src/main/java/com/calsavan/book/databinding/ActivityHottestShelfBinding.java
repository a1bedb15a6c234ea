/*
 * Gives typed access to every view in the activity_hottest_shelf layout: an image, a loading view,
 * a mask image, a nested layout, a list, a pull-to-refresh container, a toolbar and two labels. It
 * uses the same field set and lookup order as ActivityHottest2ShelfBinding and differs only in the
 * layout it inflates. Either inflate overload inflates and then calls bind, or a caller can pass
 * an existing root straight to bind. bind returns a fully populated instance or throws. It never
 * returns a partly filled object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;
import com.calsavan.book.view.LoadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityHottestShelfBinding implements ViewBinding {
  /**
   * The private root is returned by getRoot and is not looked up by id, because it is the view
   * handed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LoadView loadView;

  @NonNull
  public final ImageView maskCover;

  @NonNull
  public final RelativeLayout reLeft;

  @NonNull
  public final RecyclerView recycleContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvLeft;

  /**
   * The only callers are inside bind, after every lookup has succeeded, so no field can be null.
   */
  private ActivityHottestShelfBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft,
      @NonNull LoadView loadView, @NonNull ImageView maskCover, @NonNull RelativeLayout reLeft,
      @NonNull RecyclerView recycleContent, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout toolbarLayout, @NonNull TextView tvCenter,
      @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.loadView = loadView;
    this.maskCover = maskCover;
    this.reLeft = reLeft;
    this.recycleContent = recycleContent;
    this.refreshLayout = refreshLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvCenter = tvCenter;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHottestShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attachment, so the caller decides where
    // the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHottestShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when a parent is given. Attaching happens at most
    // once, through addView, and only when attachToParent is true. In that case parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_hottest_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHottestShelfBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block ends in a return, so the code after it runs only when a lookup broke out with id
    // set to the missing view.
    missingId: {
      // The lookups run in a fixed order, and only the first absent view is reported. If both
      // recycle_content and tvLeft are missing, the exception names recycle_content, because that
      // lookup comes first.
      id = R.id.ivLeft;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.load_view;
      LoadView loadView = rootView.findViewById(id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.maskCover;
      ImageView maskCover = rootView.findViewById(id);
      if (maskCover == null) {
        break missingId;
      }

      id = R.id.reLeft;
      RelativeLayout reLeft = rootView.findViewById(id);
      if (reLeft == null) {
        break missingId;
      }

      id = R.id.recycle_content;
      RecyclerView recycleContent = rootView.findViewById(id);
      if (recycleContent == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvCenter;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout happens last. If the root has another type, a
      // ClassCastException is raised here rather than the missing-view exception.
      return new ActivityHottestShelfBinding((RelativeLayout) rootView, ivLeft, loadView, maskCover,
          reLeft, recycleContent, refreshLayout, toolbarLayout, tvCenter, tvLeft);
    }
    // The id is resolved to its package-qualified resource name just for the error message. The
    // exception type stays NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
