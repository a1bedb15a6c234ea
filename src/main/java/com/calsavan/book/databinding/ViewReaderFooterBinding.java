/*
 * Inflates or wraps the view_reader_footer layout and exposes its FrameLayout root plus ten view
 * fields, among them a CheckBox, a RecyclerView and several nested layouts. inflate hands the tree
 * to bind, which resolves eight children by id in a fixed order and fills the last view field
 * straight from the root. A binding is built only when all eight lookups succeed, so no public
 * field is ever null.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;

public final class ViewReaderFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout autoBuyTotal;

  @NonNull
  public final CheckBox cbAutoBuy;

  @NonNull
  public final FrameLayout layoutChapterBuy;

  @NonNull
  public final ImageView left;

  @NonNull
  public final TextView payTips;

  @NonNull
  public final RecyclerView recycleRecharge;

  @NonNull
  public final LinearLayout rootLaout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRechargeBtn;

  @NonNull
  public final RelativeLayout vipLayoutTitle;

  private ViewReaderFooterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout autoBuyTotal, @NonNull CheckBox cbAutoBuy,
      @NonNull FrameLayout layoutChapterBuy, @NonNull ImageView left, @NonNull TextView payTips,
      @NonNull RecyclerView recycleRecharge, @NonNull LinearLayout rootLaout,
      @NonNull TextView title, @NonNull TextView tvRechargeBtn,
      @NonNull RelativeLayout vipLayoutTitle) {
    this.rootView = rootView;
    this.autoBuyTotal = autoBuyTotal;
    this.cbAutoBuy = cbAutoBuy;
    this.layoutChapterBuy = layoutChapterBuy;
    this.left = left;
    this.payTips = payTips;
    this.recycleRecharge = recycleRecharge;
    this.rootLaout = rootLaout;
    this.title = title;
    this.tvRechargeBtn = tvRechargeBtn;
    this.vipLayoutTitle = vipLayoutTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReaderFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReaderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the FrameLayout root itself, which is what the cast in bind
    // needs. Asking to attach with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_reader_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReaderFooterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource id.
    int id;
    missingId: {
      // Checks run in constructor order, so the id reported is the earliest absent one. For
      // example, with both pay_tips and title missing, the message names pay_tips.
      id = R.id.auto_buy_total;
      LinearLayout autoBuyTotal = rootView.findViewById(id);
      if (autoBuyTotal == null) {
        break missingId;
      }

      id = R.id.cb_auto_buy;
      CheckBox cbAutoBuy = rootView.findViewById(id);
      if (cbAutoBuy == null) {
        break missingId;
      }

      // layoutChapterBuy is the root itself rather than a child lookup, so it has no id check and
      // can never be reported missing. It and getRoot() return the same FrameLayout, and a root
      // that is not a FrameLayout fails with a ClassCastException here, before any later lookup.
      FrameLayout layoutChapterBuy = (FrameLayout) rootView;

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.pay_tips;
      TextView payTips = rootView.findViewById(id);
      if (payTips == null) {
        break missingId;
      }

      id = R.id.recycleRecharge;
      // The RecyclerView is only located here. Its adapter and layout manager must be set by
      // whatever code uses the binding.
      RecyclerView recycleRecharge = rootView.findViewById(id);
      if (recycleRecharge == null) {
        break missingId;
      }

      id = R.id.rootLaout;
      LinearLayout rootLaout = rootView.findViewById(id);
      if (rootLaout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvRechargeBtn;
      TextView tvRechargeBtn = rootView.findViewById(id);
      if (tvRechargeBtn == null) {
        break missingId;
      }

      id = R.id.vipLayoutTitle;
      RelativeLayout vipLayoutTitle = rootView.findViewById(id);
      if (vipLayoutTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded; the same root object is passed both as rootView and as
      // layoutChapterBuy.
      return new ViewReaderFooterBinding((FrameLayout) rootView, autoBuyTotal, cbAutoBuy,
          layoutChapterBuy, left, payTips, recycleRecharge, rootLaout, title, tvRechargeBtn,
          vipLayoutTitle);
    }
    // id holds the last value assigned before the break. Because layoutChapterBuy assigns no id,
    // this is always one of the eight looked-up children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
