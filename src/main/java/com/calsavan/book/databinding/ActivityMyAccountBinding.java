/*
 * Provides typed fields for the activity_my_account layout: three clickable rows, a top-up label
 * and three text views for balance and coin values. inflate builds the view tree and calls bind.
 * bind finds seven child ids in order and returns an instance only if all exist. Otherwise it
 * throws a NullPointerException naming the first missing id. Unlike the layouts above, the root
 * here must be a LinearLayout, because bind casts it to that type.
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

public final class ActivityMyAccountBinding implements ViewBinding {
  /**
   * The private root is what getRoot returns. It is the view passed to bind, not one found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final LinearLayout llConsumeHistory;

  @NonNull
  public final LinearLayout llRechargeHistory;

  @NonNull
  public final TextView topUpButton;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinValid;

  /**
   * The constructor is private, so every instance comes from bind with seven non-null children.
   */
  private ActivityMyAccountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCoin,
      @NonNull LinearLayout llConsumeHistory, @NonNull LinearLayout llRechargeHistory,
      @NonNull TextView topUpButton, @NonNull TextView tvBalance, @NonNull TextView tvCoin,
      @NonNull TextView tvCoinValid) {
    this.rootView = rootView;
    this.llCoin = llCoin;
    this.llConsumeHistory = llConsumeHistory;
    this.llRechargeHistory = llRechargeHistory;
    this.topUpButton = topUpButton;
    this.tvBalance = tvBalance;
    this.tvCoin = tvCoin;
    this.tvCoinValid = tvCoinValid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and does not attach, so the caller owns where the root is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. The root is attached later by
    // addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id changes before each lookup and is read after the block only when a break happened. For
      // example, if ll_coin, ll_consume_history and ll_recharge_history are found but
      // top_up_button is not, the message names top_up_button and the last three lookups are
      // skipped.
      id = R.id.ll_coin;
      LinearLayout llCoin = rootView.findViewById(id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.ll_consume_history;
      LinearLayout llConsumeHistory = rootView.findViewById(id);
      if (llConsumeHistory == null) {
        break missingId;
      }

      id = R.id.ll_recharge_history;
      LinearLayout llRechargeHistory = rootView.findViewById(id);
      if (llRechargeHistory == null) {
        break missingId;
      }

      id = R.id.top_up_button;
      TextView topUpButton = rootView.findViewById(id);
      if (topUpButton == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_valid;
      TextView tvCoinValid = rootView.findViewById(id);
      if (tvCoinValid == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all seven
      // lookups have succeeded.
      return new ActivityMyAccountBinding((LinearLayout) rootView, llCoin, llConsumeHistory,
          llRechargeHistory, topUpButton, tvBalance, tvCoin, tvCoinValid);
    }
    // The numeric id becomes a package-qualified resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
