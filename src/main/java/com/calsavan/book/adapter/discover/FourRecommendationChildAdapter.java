/*
 * Adapts a list of ShelfBook into FourRecommendationChildItemView cells, handing each new cell the
 * OnMyClickListener.
 */
package com.calsavan.book.adapter.discover;

import android.content.Context;

import com.calsavan.book.base.baseview.BaseRecyclerAdapter;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.databinding.ItemFourRecommendationChildBinding;
import com.calsavan.book.listener.OnMyClickListener;

import java.util.List;

public class FourRecommendationChildAdapter extends BaseRecyclerAdapter<ShelfBook, FourRecommendationChildItemView, ItemFourRecommendationChildBinding> {
    private OnMyClickListener onMyClickListener;

    @Override
    public FourRecommendationChildItemView getItemView(Context context) {
        FourRecommendationChildItemView itemView = new FourRecommendationChildItemView(context);
        // The listener is read only when a cell is created, so setOnMyClickListener has to come
        // before the list first lays out its items.
        itemView.setOnMyClickListener(onMyClickListener);
        return itemView;
    }

    @Override
    public void setDataSet(List<ShelfBook> dataSet) {
        // Stores the given list and rebinds every cell.
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }

    public void setOnMyClickListener(OnMyClickListener onMyClickListener) {
        this.onMyClickListener = onMyClickListener;
    }
}
