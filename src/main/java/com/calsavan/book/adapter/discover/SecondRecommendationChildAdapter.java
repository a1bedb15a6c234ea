/*
 * Feeds a list of shelf books to the item views in the second-recommendation strip, and gives each
 * new item view the click listener held here. The parent adapter sets the listener first and then
 * hands over its shelf's list.
 */
package com.calsavan.book.adapter.discover;

import android.content.Context;

import com.calsavan.book.base.baseview.BaseRecyclerAdapter;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.databinding.ItemViewSecondRecommendationChildBinding;
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.view.discover.SecondRecommendationChildItemView;

import java.util.List;

/**
 * 二级选项子项
 */
public class SecondRecommendationChildAdapter extends
        BaseRecyclerAdapter<ShelfBook,
                SecondRecommendationChildItemView,
                ItemViewSecondRecommendationChildBinding> {
    private OnShelfViewClickListener onShelfViewClickListener;

    @Override
    public SecondRecommendationChildItemView getItemView(Context context) {
        // The listener is read at creation time, so setting it later leaves views already created
        // without it.
        SecondRecommendationChildItemView itemView = new
                SecondRecommendationChildItemView(context);

        itemView.setOnShelfViewClickListener(onShelfViewClickListener);

        return itemView;
    }


    @Override
    public void setDataSet(List<ShelfBook> dataSet) {
        // Keeps the caller's list object rather than a copy, then redraws all items.
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }


    public void setOnShelfViewClickListener(OnShelfViewClickListener onShelfViewClickListener) {
        this.onShelfViewClickListener = onShelfViewClickListener;
    }
}
