/*
 * Holds six TextViews of an inflated row layout under a RelativeLayout root. Both inflate
 * overloads end in bind. bind resolves each view by id, stops at the first one missing, and builds
 * the instance only when all six are found, so every field is non-null.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;

/**
 * A view binding class for the layout file <code>item_recharge_history.xml</code>
 * <p>
 * This class provides access to the view hierarchy of the corresponding layout file.
 * Use the static {@code inflate} methods to create and return a new instance of this class,
 * or the {@code bind} methods to associate it with an existing view hierarchy.
 *
 */
public final class ItemRechargeHistoryBinding implements ViewBinding {
  /**
   * This is the same view bind received, cast to RelativeLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView odd;

  @NonNull
  public final TextView rechargeAmount;

  @NonNull
  public final TextView rechargeState;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvData;

  /**
   * The constructor is private; its only caller is bind, which has already checked every argument.
   */
  private ItemRechargeHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView odd,
      @NonNull TextView rechargeAmount, @NonNull TextView rechargeState, @NonNull TextView title,
      @NonNull TextView tvChannelName, @NonNull TextView tvData) {
    this.rootView = rootView;
    this.odd = odd;
    this.rechargeAmount = rechargeAmount;
    this.rechargeState = rechargeState;
    this.title = title;
    this.tvChannelName = tvChannelName;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is returned. parent, when not null, is used
    // only for the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_recharge_history, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeHistoryBinding bind(@NonNull View rootView) {
    // Updated before each lookup so it names the view that was not found when the block is exited.
    int id;
    missingId: {
      // Lookups run in the order written, so if both odd and title are absent, only odd is
      // reported.
      id = R.id.odd;
      TextView odd = rootView.findViewById(id);
      if (odd == null) {
        break missingId;
      }

      id = R.id.recharge_amount;
      TextView rechargeAmount = rootView.findViewById(id);
      if (rechargeAmount == null) {
        break missingId;
      }

      id = R.id.recharge_state;
      TextView rechargeState = rootView.findViewById(id);
      if (rechargeState == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = rootView.findViewById(id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all six lookups have passed.
      return new ItemRechargeHistoryBinding((RelativeLayout) rootView, odd, rechargeAmount,
          rechargeState, title, tvChannelName, tvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers get either a full binding or an exception,
    // never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
