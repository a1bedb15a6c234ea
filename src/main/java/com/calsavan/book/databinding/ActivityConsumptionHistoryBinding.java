/*
 * Binds the consumption history screen: a LinearLayout root holding a RecyclerView for the entries
 * and a SmartRefreshLayout around it. inflate builds the layout and hands the root to bind. bind
 * checks both ids and either returns a holder with public final references or throws naming the
 * missing view.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityConsumptionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityConsumptionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleContent, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recycleContent = recycleContent;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsumptionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root has no container layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsumptionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. attachToParent true relies on parent being non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_consumption_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsumptionHistoryBinding bind(@NonNull View rootView) {
    int id;
    // recycle_content is checked first, so when both views are missing the message names
    // recycle_content and refresh_layout is never looked up.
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityConsumptionHistoryBinding((LinearLayout) rootView, recycleContent,
          refreshLayout);
    }
    // id holds whichever lookup failed. getResourceName gives its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
