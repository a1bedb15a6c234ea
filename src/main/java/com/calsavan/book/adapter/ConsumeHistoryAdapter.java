/*
 * Shows each consumption record, held as a JSON object, as one history row with the book name, the
 * last time and the amount spent.
 */
package com.calsavan.book.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calsavan.book.R;
import com.calsavan.book.util.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class ConsumeHistoryAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public ConsumeHistoryAdapter(List<JSONObject> data) {
        super(R.layout.item_consume_history, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        String bookName = JsonUtil.getString(item, "bookName");
        String yuanBi = JsonUtil.getString(item, "yuanBi");
        String lastCreateTime = JsonUtil.getString(item, "lastCreateTime");
        helper.setText(R.id.tv_consume_name, bookName);
        helper.setText(R.id.tv_data, lastCreateTime);
        // The amount is shown as a debit, so a stored 5 appears as -5.
        helper.setText(R.id.tv_money, "-" + yuanBi);
    }
}
