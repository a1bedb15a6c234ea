/*
 * Feeds shelf books to the three-recommendation item views and hands each new item view the click
 * listener stored here. The parent adapter sets the listener before attaching this adapter and
 * passing its list.
 */
package com.calsavan.book.adapter.discover;

import android.content.Context;

import com.calsavan.book.base.baseview.BaseRecyclerAdapter;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.databinding.ItemViewThreeRecommendationChildBinding;
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.view.discover.ThreeRecommendationChildItemView;

import java.util.List;

/**
 * 二级选项子项
 */
public class ThreeRecommendationChildAdapter extends
        BaseRecyclerAdapter<ShelfBook,
                ThreeRecommendationChildItemView,
                ItemViewThreeRecommendationChildBinding> {
    private OnShelfViewClickListener onShelfViewClickListener;

    @Override
    public ThreeRecommendationChildItemView getItemView(Context context) {
        // The listener is copied in only at creation, so views made before it is set keep none.
        ThreeRecommendationChildItemView itemView = new
                ThreeRecommendationChildItemView(context);

        itemView.setOnShelfViewClickListener(onShelfViewClickListener);

        return itemView;
    }


    @Override
    public void setDataSet(List<ShelfBook> dataSet) {
        // Holds the caller's list object itself and redraws every item.
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }


    public void setOnShelfViewClickListener(OnShelfViewClickListener onShelfViewClickListener) {
        this.onShelfViewClickListener = onShelfViewClickListener;
    }
}
