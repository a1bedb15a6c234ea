/*
 * Supplies DiscoverRecommendationAdapter item views for a ShelfBook list and gives each new view
 * the click listener held when that view is created.
 */
package com.calsavan.book.adapter.discover;

import android.content.Context;

import com.calsavan.book.base.baseview.BaseRecyclerAdapter;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.databinding.ItemDiscocerBookBinding;
import com.calsavan.book.listener.OnShelfViewClickListener;

import java.util.List;

public class FaceBookChildAdapter extends BaseRecyclerAdapter<ShelfBook, DiscoverRecommendationAdapter, ItemDiscocerBookBinding> {

    private OnShelfViewClickListener onShelfViewClickListener;

    @Override
    public DiscoverRecommendationAdapter getItemView(Context context) {
        DiscoverRecommendationAdapter itemView = new DiscoverRecommendationAdapter(context);
        itemView.setOnShelfViewClickListener(onShelfViewClickListener);
        return itemView;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from dataSet, so setDataSet must have supplied a non-null list
        // before the RecyclerView asks for it.
        return this.dataSet.size();
    }

    @Override
    public void setDataSet(List<ShelfBook> dataSet) {
        // Replaces the list reference and redraws every row.
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }

    public void setOnShelfViewClickListener(OnShelfViewClickListener onShelfViewClickListener) {
        this.onShelfViewClickListener = onShelfViewClickListener;
    }
}
