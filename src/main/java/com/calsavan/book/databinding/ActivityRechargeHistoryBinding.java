/*
 * Binds R.layout.activity_recharge_history, a LinearLayout root holding a RecyclerView and a
 * SmartRefreshLayout. inflate creates the view tree and hands its root to bind. bind finds both
 * children and builds a binding whose fields never change, or throws naming the first missing id.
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

public final class ActivityRechargeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only bind calls this constructor, after both children were found, so no field is ever null.
   */
  private ActivityRechargeHistoryBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done by hand so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.activity_recharge_history, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    missingId: {
      // recycle_content is checked first, so when both children are missing, only it is named in
      // the exception.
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
      return new ActivityRechargeHistoryBinding((LinearLayout) rootView, recycleContent,
          refreshLayout);
    }
    // Reached only after a null lookup; id still holds that view's id when its resource name is
    // fetched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
