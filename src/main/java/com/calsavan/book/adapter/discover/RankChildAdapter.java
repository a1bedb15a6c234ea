/*
 * Adapts a list of ShelfBook into RankChildItemView cells, showing every entry. Each cell receives
 * the OnShelfViewClickListener when it is created.
 */
package com.calsavan.book.adapter.discover;

import android.content.Context;

import com.calsavan.book.base.baseview.BaseRecyclerAdapter;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.databinding.ItemViewRankChildBinding;
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.view.discover.RankChildItemView;

import java.util.List;

public class RankChildAdapter extends BaseRecyclerAdapter<ShelfBook, RankChildItemView, ItemViewRankChildBinding> {
    private OnShelfViewClickListener onShelfViewClickListener;

    @Override
    public RankChildItemView getItemView(Context context) {
        RankChildItemView itemView = new RankChildItemView(context);
        // The listener is read when the cell is created, so it must be set before the first
        // layout.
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
