/*
 * Gives typed access to the two required children of R.layout.activity_shelf_more, a RecyclerView
 * and a SmartRefreshLayout under a RelativeLayout root. inflate builds the tree detached,
 * optionally adds it to a parent, and calls bind, which finds both children by ID and throws
 * NullPointerException naming the first one missing.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityShelfMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycleContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityShelfMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycleContent, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recycleContent = recycleContent;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShelfMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShelfMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; when attaching is asked
    // for, addView does it before binding.
    View root = inflater.inflate(R.layout.activity_shelf_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShelfMoreBinding bind(@NonNull View rootView) {
    int id;
    // recycle_content is checked first, so if both IDs are absent the message names
    // recycle_content.
    missingId: {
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

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityShelfMoreBinding((RelativeLayout) rootView, recycleContent, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
