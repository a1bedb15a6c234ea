/*
 * Holds seven child views of an inflated row layout as final fields. Both inflate overloads hand
 * the layout root to bind. bind looks up the children by id in a fixed order and either stores
 * them all or throws an exception naming the first id it could not find.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;

/**
 * A view binding class for the layout file <code>item_recharge.xml</code>
 * <p>
 * This class provides access to the view hierarchy of the corresponding layout file.
 * Use the static {@code inflate} methods to create and return a new instance of this class,
 * or the {@code bind} methods to associate it with an existing view hierarchy.
 *
 */
public final class ItemRechargeBinding implements ViewBinding {
  /**
   * The root is typed as RelativeLayout while the child rlItemView is a FrameLayout; the
   * RelativeLayout cast in bind applies only to the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView goldIv;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final FrameLayout rlItemView;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvQuan;

  @NonNull
  public final TextView tvYb;

  @NonNull
  public final ImageView vipTips;

  private ItemRechargeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView goldIv,
      @NonNull LinearLayout llAmount, @NonNull FrameLayout rlItemView, @NonNull TextView tvMoney,
      @NonNull TextView tvQuan, @NonNull TextView tvYb, @NonNull ImageView vipTips) {
    this.rootView = rootView;
    this.goldIv = goldIv;
    this.llAmount = llAmount;
    this.rlItemView = rlItemView;
    this.tvMoney = tvMoney;
    this.tvQuan = tvQuan;
    this.tvYb = tvYb;
    this.vipTips = vipTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the returned view is always the layout root, which
    // is what bind needs. parent, when given, only supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure path can report which view was missing.
    int id;
    missingId: {
      id = R.id.goldIv;
      ImageView goldIv = rootView.findViewById(id);
      if (goldIv == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = rootView.findViewById(id);
      if (llAmount == null) {
        break missingId;
      }

      // The result is assigned to a FrameLayout. If the view with this id is of another type, that
      // implicit cast throws ClassCastException rather than the missing-id exception.
      id = R.id.rl_item_view;
      FrameLayout rlItemView = rootView.findViewById(id);
      if (rlItemView == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_quan;
      TextView tvQuan = rootView.findViewById(id);
      if (tvQuan == null) {
        break missingId;
      }

      id = R.id.tv_yb;
      TextView tvYb = rootView.findViewById(id);
      if (tvYb == null) {
        break missingId;
      }

      id = R.id.vipTips;
      ImageView vipTips = rootView.findViewById(id);
      if (vipTips == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null views.
      return new ItemRechargeBinding((RelativeLayout) rootView, goldIv, llAmount, rlItemView,
          tvMoney, tvQuan, tvYb, vipTips);
    }
    // Example: with goldIv and ll_amount present but rl_item_view absent, id is still
    // R.id.rl_item_view when the block is left. Its resource name is therefore the one placed in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
