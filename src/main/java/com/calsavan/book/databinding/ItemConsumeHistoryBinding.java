/*
 * Holds direct references to the six TextViews of the item_consume_history layout, whose root is a
 * LinearLayout, so callers can set their text without repeated lookups. Both inflate overloads end
 * in bind, which resolves each child by id and builds an immutable instance through the private
 * constructor. Instances share no state, and each call inflates or binds anew.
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

public final class ItemConsumeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView payType;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvConsumeName;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvMoney;

  /**
   * Private, so bind is the only way in; it stores views that bind has already checked to be
   * non-null and does no checks of its own.
   */
  private ItemConsumeHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView orderId,
      @NonNull TextView payType, @NonNull TextView status, @NonNull TextView tvConsumeName,
      @NonNull TextView tvData, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.orderId = orderId;
    this.payType = payType;
    this.status = status;
    this.tvConsumeName = tvConsumeName;
    this.tvData = tvData;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view that was passed to bind, so it is the inflated or supplied view itself
    // and not a copy.
    return rootView;
  }

  @NonNull
  public static ItemConsumeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the root's layout params be resolved. attachToRoot stays false so
    // that the layout's own root, not parent, is returned and handed to bind. Attaching is done by
    // hand instead, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_consume_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumeHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id first, so a break leaves id naming the absent view. Lookups
    // run in field order, so if orderId and status are both absent, only orderId is reported.
    missingId: {
      id = R.id.orderId;
      TextView orderId = rootView.findViewById(id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.payType;
      TextView payType = rootView.findViewById(id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_consume_name;
      TextView tvConsumeName = rootView.findViewById(id);
      if (tvConsumeName == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here
      // rather than the missing-view exception.
      return new ItemConsumeHistoryBinding((LinearLayout) rootView, orderId, payType, status,
          tvConsumeName, tvData, tvMoney);
    }
    // Turns the numeric id of the first absent view into its full resource name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
