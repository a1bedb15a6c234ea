/*
 * Adapts a list of ShelfBook into at most six FirstRecommendationChildItemView cells, and each
 * cell receives the click listener when it is created.
 */
package com.calsavan.book.adapter.discover;

import android.content.Context;

import com.calsavan.book.base.baseview.BaseRecyclerAdapter;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.databinding.ItemViewFirstRecommendationChildBinding;
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.view.discover.FirstRecommendationChildItemView;

import java.util.List;

public class FirstRecommendationChildAdapter extends BaseRecyclerAdapter<ShelfBook, FirstRecommendationChildItemView, ItemViewFirstRecommendationChildBinding> {
    private OnShelfViewClickListener onShelfViewClickListener;

    @Override
    public FirstRecommendationChildItemView getItemView(Context context) {
        FirstRecommendationChildItemView itemView = new FirstRecommendationChildItemView(context);
        itemView.setOnShelfViewClickListener(onShelfViewClickListener);
        return itemView;
    }

    @Override
    public int getItemCount() {
        // Caps the count at six: nine books show six and four books show four. Entries past the
        // sixth stay in dataSet but are never bound.
        return (dataSet.size() > 6) ? 6 : dataSet.size();
    }

    @Override
    public void setDataSet(List<ShelfBook> dataSet) {
        // Keeps the given list itself as dataSet and rebinds every cell.
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }

    /**
     * Must be set before the adapter creates its item views. Views created earlier keep the
     * listener they were built with.
     */
    public void setOnShelfViewClickListener(OnShelfViewClickListener onShelfViewClickListener) {
        this.onShelfViewClickListener = onShelfViewClickListener;
    }
}
