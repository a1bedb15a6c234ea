/*
 * Typed view holder for item_balance_list, whose LinearLayout root contains four TextViews found
 * by id. Unlike the other bindings, llItem is not looked up by id: it is the root itself, so
 * llItem and getRoot() return the same object. bind throws on the first of the four text views it
 * cannot find.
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

public final class ItemBalanceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView vouchersInstruction;

  private ItemBalanceListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView tvBalance, @NonNull TextView tvData, @NonNull TextView unit,
      @NonNull TextView vouchersInstruction) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvBalance = tvBalance;
    this.tvData = tvData;
    this.unit = unit;
    this.vouchersInstruction = vouchersInstruction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done manually below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_balance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceListBinding bind(@NonNull View rootView) {
    // The root view itself is the llItem layout
    LinearLayout llItem = (LinearLayout) rootView;

    // The llItem cast above runs before any id check, so a root that is not a LinearLayout fails
    // with ClassCastException instead of the missing-view error.
    int id;
    missingId: {
      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.vouchers_instruction;
      TextView vouchersInstruction = rootView.findViewById(id);
      if (vouchersInstruction == null) {
        break missingId;
      }

      // rootView and llItem are the same object here, so both the root field and llItem point at
      // one LinearLayout.
      return new ItemBalanceListBinding((LinearLayout) rootView, llItem, tvBalance, tvData, unit,
          vouchersInstruction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the unit text view is missing, id holds R.id.unit and the message ends with
    // com.calsavan.book:id/unit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
