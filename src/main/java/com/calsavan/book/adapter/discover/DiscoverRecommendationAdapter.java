/*
 * Item view that inflates item_discocer_book through view binding and fills its OneBookLeftView
 * from a ShelfBook, alternating the left-layout flag by position. Taps on the root view go to the
 * listener set on this item view.
 */
package com.calsavan.book.adapter.discover;

import android.content.Context;

import com.calsavan.book.base.baseview.BaseItemView;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.databinding.ItemDiscocerBookBinding;
import com.calsavan.book.listener.OnShelfViewClickListener;

public class DiscoverRecommendationAdapter extends BaseItemView<ShelfBook, ItemDiscocerBookBinding> {

    private OnShelfViewClickListener onShelfViewClickListener;

    public DiscoverRecommendationAdapter(Context context) {
        super(context);
    }

    @Override
    protected ItemDiscocerBookBinding getViewBinding() {
        return ItemDiscocerBookBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void bindView(ShelfBook shelfBook, int position) {
        // Even positions pass true and odd positions pass false, so 0, 2 and 4 share one
        // arrangement and 1, 3 and 5 the other.
        viewBinding.oneBookLeft.setLeftView(position % 2 == 0);
        viewBinding.oneBookLeft.initData(shelfBook);
        viewBinding.getRoot().setOnClickListener(v -> {
            // The listener is read when the tap happens, so one set after binding still receives
            // it.
            if (onShelfViewClickListener != null) {
                onShelfViewClickListener.onBookItemClick(shelfBook);
            }
        });
    }

    public void setOnShelfViewClickListener(OnShelfViewClickListener onShelfViewClickListener) {
        this.onShelfViewClickListener = onShelfViewClickListener;
    }
}
