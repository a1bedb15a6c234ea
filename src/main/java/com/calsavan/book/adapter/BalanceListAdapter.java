/*
 * Binds each balance record, held as a JSON object, to one row of the balance list. convert reads
 * the amount, the expiry text and the valid flag. It then uses the flag to set the row's selected
 * state and to choose between two sets of label text and colours, so valid and expired rows differ
 * only in those choices.
 */
package com.calsavan.book.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calsavan.book.R;
import com.calsavan.book.util.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class BalanceListAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public BalanceListAdapter(List<JSONObject> data) {
        super(R.layout.item_balance_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        String balance = JsonUtil.getString(item, "balance");
        String expiresTimeStr = JsonUtil.getString(item, "expiresTimeStr");
        boolean valid = JsonUtil.getBoolean(item, "valid");
        helper.setText(R.id.tv_balance, balance);
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        // The row's selected state mirrors the valid flag, so any state-dependent drawable in the
        // row follows it.
        ll_item.setSelected(valid);


        TextView tv_balance = helper.getView(R.id.tv_balance);
        TextView unit = helper.getView(R.id.unit);
        TextView tv_data = helper.getView(R.id.tv_data);
        TextView vouchers_instruction = helper.getView(R.id.vouchers_instruction);
        // Valid rows colour amount and unit with the not-expired instruction colour and the date
        // with its own colour. Expired rows use the expired date colour for amount, unit and date
        // alike, and the expired instruction colour for the label.
        if (valid) {//不过期
            vouchers_instruction.setText(vouchers_instruction.getContext().getString(R.string.valid_not_expired));
            vouchers_instruction.setTextColor(ContextCompat.getColor(vouchers_instruction.getContext(), R.color.vouchers_instruction_not_expired));
            tv_balance.setTextColor(ContextCompat.getColor(vouchers_instruction.getContext(), R.color.vouchers_instruction_not_expired));
            unit.setTextColor(ContextCompat.getColor(vouchers_instruction.getContext(), R.color.vouchers_instruction_not_expired));
            tv_data.setTextColor(ContextCompat.getColor(vouchers_instruction.getContext(), R.color.vouchers_date_not_expired));
            // The date line is the expiry string with the localized suffix appended directly; no
            // separator is added here.
            tv_data.setText(expiresTimeStr + tv_data.getContext().getString(R.string.valid_date_not_expired));
        } else {
            vouchers_instruction.setText(vouchers_instruction.getContext().getString(R.string.valid_expired));
            vouchers_instruction.setTextColor(ContextCompat.getColor(vouchers_instruction.getContext(), R.color.vouchers_instruction_expired));
            tv_balance.setTextColor(ContextCompat.getColor(vouchers_instruction.getContext(), R.color.vouchers_date_expired));
            unit.setTextColor(ContextCompat.getColor(vouchers_instruction.getContext(), R.color.vouchers_date_expired));
            tv_data.setTextColor(ContextCompat.getColor(vouchers_instruction.getContext(), R.color.vouchers_date_expired));
            tv_data.setText(expiresTimeStr + tv_data.getContext().getString(R.string.valid_date_expired));
        }

    }
}
