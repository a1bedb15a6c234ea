/*
 * Binds a list item whose root is a LinearLayout holding a nested BaseRecyclerView and a name text
 * view. inflate builds the layout and calls bind, which requires both ids and throws, naming the
 * first missing one. The total field is the root itself.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;
import com.calsavan.book.base.baseview.BaseRecyclerView;

public final class ItemViewRankChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final LinearLayout total;

  @NonNull
  public final TextView tvName;

  private ItemViewRankChildBinding(@NonNull LinearLayout rootView,
      @NonNull BaseRecyclerView recyclerView, @NonNull LinearLayout total, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.total = total;
    this.tvName = tvName;
  }

  /**
   * Returns LinearLayout, not RelativeLayout like the other item bindings, matching this layout's
   * root type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRankChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRankChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_rank_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRankChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id, so it cannot fail the missing-view check. A root
      // that is not a LinearLayout throws ClassCastException here, before tv_name is searched.
      LinearLayout total = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemViewRankChildBinding((LinearLayout) rootView, recyclerView, total, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
