/*
 * Binds the recharge screen layout, R.layout.activity_recharge, whose root is a FrameLayout, to
 * seven typed children: five TextViews, a RecyclerView and a MagicIndicator. inflate builds the
 * tree and defers to bind. bind looks up each child in a fixed order and either builds a binding
 * whose fields never change or throws, naming the first missing id.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView feedbackTips;

  @NonNull
  public final RecyclerView recycleRecharge;

  /**
   * The view with id tab_magic_indicator must be a MagicIndicator, otherwise the typed assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final MagicIndicator tabMagicIndicator;

  @NonNull
  public final TextView topTips;

  @NonNull
  public final TextView tvRechargeBtn;

  @NonNull
  public final TextView tvRechargeRule;

  @NonNull
  public final TextView vip;

  /**
   * Private, so instances come only from bind, after every child was found.
   */
  private ActivityRechargeBinding(@NonNull FrameLayout rootView, @NonNull TextView feedbackTips,
      @NonNull RecyclerView recycleRecharge, @NonNull MagicIndicator tabMagicIndicator,
      @NonNull TextView topTips, @NonNull TextView tvRechargeBtn, @NonNull TextView tvRechargeRule,
      @NonNull TextView vip) {
    this.rootView = rootView;
    this.feedbackTips = feedbackTips;
    this.recycleRecharge = recycleRecharge;
    this.tabMagicIndicator = tabMagicIndicator;
    this.topTips = topTips;
    this.tvRechargeBtn = tvRechargeBtn;
    this.tvRechargeRule = tvRechargeRule;
    this.vip = vip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root's layout_ attributes take effect
    // only once the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off here and is done by hand below, so bind receives the FrameLayout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.feedback_tips;
      TextView feedbackTips = rootView.findViewById(id);
      if (feedbackTips == null) {
        break missingId;
      }

      id = R.id.recycle_recharge;
      RecyclerView recycleRecharge = rootView.findViewById(id);
      if (recycleRecharge == null) {
        break missingId;
      }

      id = R.id.tab_magic_indicator;
      MagicIndicator tabMagicIndicator = rootView.findViewById(id);
      if (tabMagicIndicator == null) {
        break missingId;
      }

      // Example: if feedback_tips, recycle_recharge and tab_magic_indicator are found but topTips
      // is absent, the block is left here. The message then names topTips, even if views after it
      // are missing too.
      id = R.id.topTips;
      TextView topTips = rootView.findViewById(id);
      if (topTips == null) {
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

      id = R.id.vip;
      TextView vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException for any other root
      // type.
      return new ActivityRechargeBinding((FrameLayout) rootView, feedbackTips, recycleRecharge,
          tabMagicIndicator, topTips, tvRechargeBtn, tvRechargeRule, vip);
    }
    // Turns the failed integer id into its resource name, so the exception message names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
