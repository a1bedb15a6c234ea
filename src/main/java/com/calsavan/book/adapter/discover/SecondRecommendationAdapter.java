/*
 * Shows a shelf's books as one horizontally scrolling strip within a vlayout page. The page gets
 * at most one row from this adapter, and binding it builds a new child adapter over the whole book
 * list, passes it the click listener and adds edge spacing to the inner list once. setData swaps
 * the shelf and triggers a rebind that repeats this build. Taps go through the listener inside the
 * child item views, not here.
 */
package com.calsavan.book.adapter.discover;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calsavan.book.R;
import com.calsavan.book.base.baseview.BaseRecyclerView;
import com.calsavan.book.bean.BaseShelf;
import com.calsavan.book.bean.Book;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.util.DensityUtil;
import com.calsavan.book.util.ListUtils;

/**
 * Vlayout适配器
 * 二级选项列表
 */
public class SecondRecommendationAdapter extends DelegateAdapter.Adapter {
    private final Context context;
    /**
     * Only forwarded to each child adapter built on bind; this class never calls it.
     */
    private final OnShelfViewClickListener onShelfViewClickListener;
    /**
     * Replaced by setData and read on every count and bind.
     */
    private BaseShelf baseShelf;

    public SecondRecommendationAdapter(Context context, BaseShelf baseShelf, OnShelfViewClickListener onShelfViewClickListener) {
        this.context = context;
        this.baseShelf = baseShelf;
        this.onShelfViewClickListener = onShelfViewClickListener;
    }

    /**
     * 重置数据
     *
     * @param baseShelf 书城数据
     */
    public void setData(BaseShelf baseShelf) {
        this.baseShelf = baseShelf;
        // Makes getItemCount run again, so a shelf that gains or loses all its books adds or
        // removes the row.
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SecondRecommendationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_view_second_recommendation, parent, false));
    }

    /**
     * getItemCount is at most 1, so position is always 0 and only the first book is checked for
     * null; the inner list still gets every book.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SecondRecommendationViewHolder) {
            // getItemCount gives no row for setData(null) or a shelf without books.
            ShelfBook shelfBook = baseShelf.list.get(position);
            Book itemData = shelfBook == null ? null : shelfBook.getBook();
            if (shelfBook == null || itemData == null) {
                return;
            }
            SecondRecommendationViewHolder viewHolder = (SecondRecommendationViewHolder) holder;
            viewHolder.itemView.setTag(shelfBook);
            // A new manager and child adapter are set on every bind, so a rebound strip starts
            // over rather than keeping the old adapter.
            viewHolder.secondRecommendationListView.setCustomizedLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            SecondRecommendationChildAdapter adapter = new SecondRecommendationChildAdapter();
            // Must precede setAdapter, because the child adapter copies the listener into each
            // item view only when that view is created.
            adapter.setOnShelfViewClickListener(onShelfViewClickListener);
            viewHolder.secondRecommendationListView.setAdapter(adapter);
            adapter.setDataSet(baseShelf.list);

            // A recycled holder keeps the decoration from an earlier bind; without this check each
            // rebind would add one more and the gaps would stack.
            if (viewHolder.secondRecommendationListView.getItemDecorationCount() == 0) {
                viewHolder.secondRecommendationListView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        LinearLayoutManager manager = ((LinearLayoutManager) parent.getLayoutManager());
                        // Example with three books: position 0 gets 14dp on the left, position 1
                        // gets 10dp on the left, and position 2, the last, gets 10dp left and 14dp
                        // right. A single book meets only the first branch and gets no right
                        // margin.
                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.set(DensityUtil.dip2px(parent.getContext(), 14), 0, 0, 0);
                        } else if (manager != null && parent.getChildAdapterPosition(view) == manager.getItemCount() - 1) {
                            outRect.set(DensityUtil.dip2px(parent.getContext(), 10), 0, DensityUtil.dip2px(parent.getContext(), 14), 0);
                        } else {
                            outRect.set(DensityUtil.dip2px(parent.getContext(), 10), 0, 0, 0);
                        }

                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    @Override
    public int getItemCount() {
        // A null shelf or empty list gives zero rows; anything else gives one row that holds the
        // whole list.
        return baseShelf == null || ListUtils.isEmpty(baseShelf.list) ? 0 : 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // One column of rows with a 1px divider height between them.
        layoutHelper.setDividerHeight(1);
        return layoutHelper;

    }


    public class SecondRecommendationViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout total;
        BaseRecyclerView secondRecommendationListView;

        public SecondRecommendationViewHolder(View itemView) {
            super(itemView);
            total = itemView.findViewById(R.id.total);
            secondRecommendationListView = itemView.findViewById(R.id.second_recommendation_list_view);
        }
    }


}
