/*
 * Supplies a single book row to a vlayout DelegateAdapter and shows a ShelfBook from the current
 * BaseShelf through a OneBookLeftView in item_discocer_book. setData swaps the shelf and triggers
 * a full refresh. The row disappears when the shelf is null or has no books.
 */
package com.calsavan.book.adapter.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calsavan.book.R;
import com.calsavan.book.bean.BaseShelf;
import com.calsavan.book.bean.Book;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.util.ListUtils;
import com.calsavan.book.view.discover.OneBookLeftView;

public class DiscoverRecommendation2Adapter extends DelegateAdapter.Adapter {
    private final Context context;
    private BaseShelf baseShelf;
    private final OnShelfViewClickListener onShelfViewClickListener;

    private boolean isLeft = true;

    public void setLeft(boolean left) {
        this.isLeft = left;
    }

    /**
     * The shelf may be null here; no row is counted until a shelf with books is given.
     */
    public DiscoverRecommendation2Adapter(Context context, BaseShelf baseShelf, OnShelfViewClickListener onShelfViewClickListener) {
        this.context = context;
        this.baseShelf = baseShelf;
        this.onShelfViewClickListener = onShelfViewClickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setDividerHeight(1);
        return linearLayoutHelper;
    }

    public void setData(BaseShelf baseShelf) {
        this.baseShelf = baseShelf;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated layout must contain a OneBookLeftView with id oneBookLeft.
        View view = LayoutInflater.from(context).inflate(R.layout.item_discocer_book, parent, false);
        return new DiscoverRecommendationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With a shelf of three books, the row shows list.get(0); this section never displays the
        // other two.
        if (holder instanceof DiscoverRecommendationViewHolder) {
            // getItemCount gives this row only for a non-null shelf with a non-empty list.
            ShelfBook shelfbook = baseShelf.list.get(position);
            Book book = shelfbook == null ? null : shelfbook.getBook();
            // A null entry, or a ShelfBook without a Book, returns without new data, so a recycled
            // holder keeps what it showed before.
            if (shelfbook == null || book == null) {
                return;
            }
            ((DiscoverRecommendationViewHolder) holder).oneBookLeft.initData(shelfbook);
        }
    }

    @Override
    public int getItemCount() {
        // One row, or none without books, so only position 0 is ever bound.
        return baseShelf == null || ListUtils.isEmpty(baseShelf.list) ? 0 : 1;
    }

    //设置viewType为2
    @Override
    public int getItemViewType(int position) {
        // Every row of this section reports view type 2, and onCreateViewHolder does not consult
        // the view type.
        return 2;
    }

    public class DiscoverRecommendationViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout total;
        OneBookLeftView oneBookLeft;

        public DiscoverRecommendationViewHolder(View itemView) {
            super(itemView);
            total = itemView.findViewById(R.id.total);
            oneBookLeft = itemView.findViewById(R.id.oneBookLeft);
        }
    }
}
