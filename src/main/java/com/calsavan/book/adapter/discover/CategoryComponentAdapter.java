/*
 * Supplies one horizontally scrolling row of category books to a vlayout DelegateAdapter, or no
 * row when the shelf has no books. Each created row inflates item_view_second_recommendation with
 * side and bottom margins. Each bind builds a new CategoryChildAdapter over the shelf's list, with
 * the shared click listener. setData swaps the shelf and triggers a full refresh.
 */
package com.calsavan.book.adapter.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calsavan.book.R;
import com.calsavan.book.base.baseview.BaseRecyclerView;
import com.calsavan.book.bean.BaseShelf;
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.util.DensityUtil;
import com.calsavan.book.util.LayoutSettingUtils;
import com.calsavan.book.util.ListUtils;

public class CategoryComponentAdapter extends DelegateAdapter.Adapter {
    private final Context context;
    private BaseShelf baseShelf;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    private final OnShelfViewClickListener onShelfViewClickListener;

    public CategoryComponentAdapter(Context context, BaseShelf baseShelf, OnShelfViewClickListener onShelfViewClickListener) {
        this.context = context;
        this.baseShelf = baseShelf;
        this.onShelfViewClickListener = onShelfViewClickListener;
    }

    public void setData(BaseShelf baseShelf) {
        this.baseShelf = baseShelf;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_second_recommendation, parent, false);
        // Margins of 6 dp left and right and 24 dp at the bottom, none on top, are converted to
        // pixels once for each created holder.
        LayoutSettingUtils.setMargin(view.findViewById(R.id.total), DensityUtil.dip2px(6), 0, DensityUtil.dip2px(6), DensityUtil.dip2px(24));
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryViewHolder) {
            if (baseShelf == null || baseShelf.list == null) {
                return;
            }
            CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
            // A new horizontal layout manager and a new child adapter are made on every bind, so a
            // rebind after setData replaces the inner list outright rather than updating it.
            viewHolder.second_recommendation_list_view.setCustomizedLayoutManager(
                    new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            );
            CategoryChildAdapter oneShelfViewAdapter = new CategoryChildAdapter();
            // The listener is set before setAdapter and setDataSet, so the item views the child
            // adapter creates for this data are given it.
            oneShelfViewAdapter.setOnShelfViewClickListener(onShelfViewClickListener);
            viewHolder.second_recommendation_list_view.setAdapter(oneShelfViewAdapter);
            oneShelfViewAdapter.setDataSet(baseShelf.list);
        }
    }

    @Override
    public int getItemCount() {
        // For example, a shelf with ten books still gives one row, and all ten books appear in the
        // horizontal list inside it.
        if (baseShelf == null || ListUtils.isEmpty(baseShelf.list)) {
            return 0;
        }
        return 1;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout total;
        private final BaseRecyclerView second_recommendation_list_view;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            total = itemView.findViewById(R.id.total);
            second_recommendation_list_view = itemView.findViewById(R.id.second_recommendation_list_view);
        }
    }
}
