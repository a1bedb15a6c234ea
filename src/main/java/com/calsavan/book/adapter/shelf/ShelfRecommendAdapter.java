/*
 * Shows each ShelfBook in a OneBookLeftView built in code and fills it with initData. Taps go to
 * an optional OnShelfViewClickListener.
 */
package com.calsavan.book.adapter.shelf;

import android.content.Context;
import android.view.View;

import com.calsavan.book.base.BaseAdapter;
import com.calsavan.book.base.BaseViewHolder;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.view.discover.OneBookLeftView;

import java.util.List;

public class ShelfRecommendAdapter extends BaseAdapter<List<ShelfBook>> {

    private OnShelfViewClickListener onShelfViewClickListener;

    public void setOnShelfViewClickListener(OnShelfViewClickListener onShelfViewClickListener) {
        this.onShelfViewClickListener = onShelfViewClickListener;
    }

    public ShelfRecommendAdapter(Context context, List<ShelfBook> items) {
        super(context, items);
    }

    @Override
    public void bindData(BaseViewHolder<View> holder, int position) {
        ShelfBook shelfBook = getAdapterData().get(position);
        ((OneBookLeftView) holder.itemView).initData(shelfBook);
        // A new listener is set on each bind so the tap reports the book now shown, not one from
        // an earlier bind of the recycled view.
        holder.itemView.setOnClickListener(v -> {
            if (onShelfViewClickListener != null) {
                onShelfViewClickListener.onBookItemClick(shelfBook);
            }
        });
    }

    @Override
    protected View createView(int viewType) {
        // viewType is ignored, so every row uses the same view class and the cast in bindData
        // holds.
        return new OneBookLeftView(getAdapterContext());
    }
}
