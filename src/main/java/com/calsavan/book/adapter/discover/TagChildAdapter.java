/*
 * Supplies shelf books to the tag item views in the grid built by the tag component adapter, and
 * gives each newly created item view the stored click listener.
 */
package com.calsavan.book.adapter.discover;

import android.content.Context;

import com.calsavan.book.base.baseview.BaseRecyclerAdapter;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.databinding.ItemViewDiscoverTagChildBinding;
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.view.discover.TagChildItemView;

import java.util.List;

/**
 * 二级选项子项
 */
public class TagChildAdapter extends
        BaseRecyclerAdapter<ShelfBook,
                TagChildItemView,
                ItemViewDiscoverTagChildBinding> {
    private OnShelfViewClickListener onShelfViewClickListener;

    @Override
    public TagChildItemView getItemView(Context context) {
        // Reads the listener when the view is made, so it must be set before the adapter creates
        // views.
        TagChildItemView itemView = new
                TagChildItemView(context);

        itemView.setOnShelfViewClickListener(onShelfViewClickListener);

        return itemView;
    }


    @Override
    public void setDataSet(List<ShelfBook> dataSet) {
        // Stores the given list itself and redraws every item.
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }


    public void setOnShelfViewClickListener(OnShelfViewClickListener onShelfViewClickListener) {
        this.onShelfViewClickListener = onShelfViewClickListener;
    }
}
