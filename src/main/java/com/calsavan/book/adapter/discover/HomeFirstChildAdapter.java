/*
 * Adapts a list of ShelfBook into FirstRecommendationChildItemView cells with no cap on the count,
 * unlike the six-item grid adapter. Each new cell receives the OnShelfViewClickListener.
 */
package com.calsavan.book.adapter.discover;

import android.content.Context;

import com.calsavan.book.base.baseview.BaseRecyclerAdapter;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.databinding.ItemViewFirstRecommendationChildBinding;
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.view.discover.FirstRecommendationChildItemView;

import java.util.List;

public class HomeFirstChildAdapter extends BaseRecyclerAdapter<ShelfBook, FirstRecommendationChildItemView, ItemViewFirstRecommendationChildBinding> {
    private OnShelfViewClickListener onShelfViewClickListener;

    @Override
    public FirstRecommendationChildItemView getItemView(Context context) {
        FirstRecommendationChildItemView itemView = new FirstRecommendationChildItemView(context);
        // The listener is taken when each cell is created, so set it before the list lays out its
        // items.
        itemView.setOnShelfViewClickListener(onShelfViewClickListener);
        return itemView;
    }

    @Override
    public void setDataSet(List<ShelfBook> dataSet) {
        // Stores the given list and rebinds all cells.
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }

    public void setOnShelfViewClickListener(OnShelfViewClickListener onShelfViewClickListener) {
        this.onShelfViewClickListener = onShelfViewClickListener;
    }
}
