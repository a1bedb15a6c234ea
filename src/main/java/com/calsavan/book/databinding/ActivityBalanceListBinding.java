/*
 * Binds the balance list screen, whose ConstraintLayout root holds a RecyclerView and a
 * SmartRefreshLayout. inflate builds the layout and hands the root to bind. bind resolves both ids
 * in turn and throws a NullPointerException naming the first one it cannot find.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityBalanceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final SmartRefreshLayout refreshableView;

  private ActivityBalanceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleList, @NonNull SmartRefreshLayout refreshableView) {
    this.rootView = rootView;
    this.recycleList = recycleList;
    this.refreshableView = refreshableView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here. Attaching is done separately
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_balance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceListBinding bind(@NonNull View rootView) {
    int id;
    // recycle_list is checked before refreshable_view, so when both are missing the message names
    // only recycle_list.
    missingId: {
      id = R.id.recycle_list;
      RecyclerView recycleList = rootView.findViewById(id);
      if (recycleList == null) {
        break missingId;
      }

      id = R.id.refreshable_view;
      SmartRefreshLayout refreshableView = rootView.findViewById(id);
      if (refreshableView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind accepts only a view tree with that root
      // type.
      return new ActivityBalanceListBinding((ConstraintLayout) rootView, recycleList,
          refreshableView);
    }
    // id still holds the failed lookup's id, which getResourceName turns into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
