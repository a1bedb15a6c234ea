/*
 * Supplies CategoryChildItemView rows for a ShelfBook list and gives each new item view the click
 * listener stored when that view is created.
 */
package com.calsavan.book.adapter.discover;

import android.content.Context;

import com.calsavan.book.base.baseview.BaseRecyclerAdapter;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.databinding.ItemViewDiscoverCategoryChildBinding;
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.view.discover.CategoryChildItemView;

import java.util.List;

public class CategoryChildAdapter extends BaseRecyclerAdapter<ShelfBook, CategoryChildItemView, ItemViewDiscoverCategoryChildBinding> {

    private OnShelfViewClickListener onShelfViewClickListener;

    @Override
    public CategoryChildItemView getItemView(Context context) {
        // The listener is copied into the view at creation, so setOnShelfViewClickListener must be
        // called before views are created for them to receive it.
        CategoryChildItemView categoryChildItemView = new CategoryChildItemView(context);
        categoryChildItemView.setOnShelfViewClickListener(onShelfViewClickListener);
        return categoryChildItemView;
    }

    @Override
    public void setDataSet(List<ShelfBook> dataSet) {
        // Replaces the list reference and redraws all rows.
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }

    public void setOnShelfViewClickListener(OnShelfViewClickListener onShelfViewClickListener) {
        this.onShelfViewClickListener = onShelfViewClickListener;
    }
}
