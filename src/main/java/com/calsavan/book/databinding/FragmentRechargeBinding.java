/*
 * Binds the fragment_recharge layout, a LinearLayout root holding a RecyclerView and three
 * TextViews, to final fields. inflate creates the tree without attaching it, adds it to the parent
 * on request, then calls bind. bind finds feedback_tips, recycle_recharge, tv_recharge_btn and
 * tv_recharge_rule in that order. A binding is returned only when all four exist; otherwise the
 * first absent one is named in a NullPointerException.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;

public final class FragmentRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedbackTips;

  @NonNull
  public final RecyclerView recycleRecharge;

  @NonNull
  public final TextView tvRechargeBtn;

  @NonNull
  public final TextView tvRechargeRule;

  private FragmentRechargeBinding(@NonNull LinearLayout rootView, @NonNull TextView feedbackTips,
      @NonNull RecyclerView recycleRecharge, @NonNull TextView tvRechargeBtn,
      @NonNull TextView tvRechargeRule) {
    this.rootView = rootView;
    this.feedbackTips = feedbackTips;
    this.recycleRecharge = recycleRecharge;
    this.tvRechargeBtn = tvRechargeBtn;
    this.tvRechargeRule = tvRechargeRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater only uses parent for layout parameters.
    View root = inflater.inflate(R.layout.fragment_recharge, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.feedback_tips;
      TextView feedbackTips = rootView.findViewById(id);
      if (feedbackTips == null) {
        break missingId;
      }

      id = R.id.recycle_recharge;
      // The found view is cast to RecyclerView at this assignment, so another view class under
      // this id throws ClassCastException instead of the missing-id error.
      RecyclerView recycleRecharge = rootView.findViewById(id);
      if (recycleRecharge == null) {
        break missingId;
      }

      id = R.id.tv_recharge_btn;
      TextView tvRechargeBtn = rootView.findViewById(id);
      if (tvRechargeBtn == null) {
        break missingId;
      }

      id = R.id.tv_recharge_rule;
      TextView tvRechargeRule = rootView.findViewById(id);
      if (tvRechargeRule == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. Three arguments are TextViews, so their
      // positions must match the constructor's parameters: a swap compiles but binds the wrong
      // views.
      return new FragmentRechargeBinding((LinearLayout) rootView, feedbackTips, recycleRecharge,
          tvRechargeBtn, tvRechargeRule);
    }
    // If feedback_tips and recycle_recharge are found but tv_recharge_btn is not, id holds
    // R.id.tv_recharge_btn here, and tv_recharge_rule is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
