/*
 * Renders recharge options into item_recharge rows, marks the default option as selected and saves
 * its product id in ConfigService under "default_product_id". Taps are not handled here; they go
 * to an optional ItemClickListener as an adapter position. The duration label uses a fixed string
 * for 7, 30, 90 or 360 days and a formatted template for any other value.
 */
package com.calsavan.book.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calsavan.book.R;
import com.calsavan.book.bean.RechargeBean;
import com.calsavan.reader.config.ConfigService;

import java.util.List;

public class RechargeAdapter extends BaseQuickAdapter<RechargeBean.GradeListBean, BaseViewHolder> {
    public boolean isShortStore() {
        return isShortStore;
    }

    public void setShortStore(boolean shortStore) {
        isShortStore = shortStore;
    }

    private boolean isShortStore;

    public RechargeAdapter(List<RechargeBean.GradeListBean> data) {
        super(R.layout.item_recharge, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeBean.GradeListBean item) {
        holder.getView(R.id.rl_item_view).setSelected(item.isDefaultSelect());
        if(item.isDefaultSelect()){
            // This runs on every bind of a default item, so the saved id is written again whenever
            // that row is rebound; when several items are default, the one bound last is stored.
            ConfigService.saveValue("default_product_id",item.getProductId());
        }
        holder.getView(R.id.rl_item_view).setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position is read at click time, not at bind time, so it follows later moves;
                // while the row is being removed it can be RecyclerView.NO_POSITION (-1), and that
                // value reaches the listener as is.
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        ImageView vipTips = holder.getView(R.id.vipTips);
        
        // The tips image appears only on rows that are not default-selected.
        if (item.isDefaultSelect()) {
            vipTips .setVisibility(View.GONE);
        } else {
            vipTips.setVisibility(View.VISIBLE);
        }

        holder.setText(R.id.tv_yb, item.getMoney());
        if (item.days.equals("7")){
            holder.setText(R.id.tvMoney, getContext().getResources().getString(R.string.str_days1));
        } else if (item.days.equals("30")){
            holder.setText(R.id.tvMoney, getContext().getResources().getString(R.string.str_days2));
        } else if (item.days.equals("90")){
            holder.setText(R.id.tvMoney, getContext().getResources().getString(R.string.str_days3));
        }  else if (item.days.equals("360")){
            holder.setText(R.id.tvMoney, getContext().getResources().getString(R.string.str_days4));
        } else {
            // For example, days "14" matches no fixed case and falls through to here, so the
            // str_days template is formatted with "14".
            holder.setText(R.id.tvMoney, String.format(getContext().getResources().getString(R.string.str_days),""+item.days));
        }

    }

    private void startCountdownTime(TextView tvCountdown, RelativeLayout rlCountdown, TextView tvPrice, RechargeBean.GradeListBean item, long startTime) {
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
