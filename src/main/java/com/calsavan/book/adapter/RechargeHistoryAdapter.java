/*
 * Shows one recharge history entry per JSONObject. Each field is read as a string through JsonUtil
 * and written into an item_recharge_history row after a localized label.
 */
package com.calsavan.book.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calsavan.book.R;
import com.calsavan.book.util.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class RechargeHistoryAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public RechargeHistoryAdapter(List<JSONObject> data) {
        super(R.layout.item_recharge_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        String orderNumber = JsonUtil.getString(item, "id");
        String channelName = JsonUtil.getString(item,"channelName");
        String rmb = JsonUtil.getString(item, "money");
        String status = JsonUtil.getString(item, "status");
        String createTime = JsonUtil.getString(item, "createTime");
        String yuanBao = JsonUtil.getString(item, "yuanBi");
        String subsidiaryCurrency = JsonUtil.getString(item, "vouchers");
        String productName = JsonUtil.getString(item, "productName");

        // Each line is the localized label joined directly to the raw field string; no separator
        // is added here.
        helper.setText(R.id.odd, getContext().getString(R.string.odd) + orderNumber);
        helper.setText(R.id.tv_channel_name, getContext().getString(R.string.top_up_way) + channelName);
        // The money string is shown unchanged after "- $ ", so "4.99" displays as "- $ 4.99" with
        // no number formatting or conversion.
        helper.setText(R.id.recharge_amount ,"- $ " +rmb);
        helper.setText(R.id.recharge_state ,getContext().getString(R.string.state)+status);
        helper.setText(R.id.tv_data ,getContext().getString(R.string.time)+ createTime);
        helper.setText(R.id.title, getContext().getString(R.string.recharge_types)+productName);

    }
}
