/*
 * Shows a shelf's books in a single horizontally scrolling strip that forms one row of a vlayout
 * page, using the three-recommendation child items. Binding that row creates a new child adapter
 * over the whole list, gives it the click listener, and attaches edge spacing to the inner list
 * only once. setData swaps the shelf and rebinds, repeating the build. Taps reach the listener
 * through the child item views.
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
public class ThreeRecommendationAdapter extends DelegateAdapter.Adapter {
    private final Context context;
    /**
     * Forwarded to every child adapter built on bind; never invoked in this class.
     */
    private final OnShelfViewClickListener onShelfViewClickListener;
    /**
     * Read on every count and bind; setData replaces it.
     */
    private BaseShelf baseShelf;

    public ThreeRecommendationAdapter(Context context, BaseShelf baseShelf, OnShelfViewClickListener onShelfViewClickListener) {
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
        // Makes the count run again, so the row appears or disappears when the shelf gains or
        // loses all its books.
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout for every row, shared with the second-recommendation strip.
        return new SecondRecommendationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_view_second_recommendation, parent, false));
    }

    /**
     * Only position 0 is bound, because the count is at most 1; a null first book or one without a
     * Book leaves the row empty even when others are present.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SecondRecommendationViewHolder) {
            // getItemCount gives no row when baseShelf or its books are missing.
            ShelfBook shelfBook = baseShelf.list.get(position);
            Book itemData = shelfBook == null ? null : shelfBook.getBook();
            if (shelfBook == null || itemData == null) {
                return;
            }
            SecondRecommendationViewHolder viewHolder = (SecondRecommendationViewHolder) holder;
            // The tag holds the first book only; the inner list gets all of them.
            viewHolder.itemView.setTag(shelfBook);
            // Setting a fresh manager and adapter on each bind means a recycled row never keeps
            // the previous inner adapter.
            viewHolder.secondRecommendationListView.setCustomizedLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            ThreeRecommendationChildAdapter adapter = new ThreeRecommendationChildAdapter();
            // Set before setAdapter, because the child adapter gives the listener to item views
            // only when it creates them.
            adapter.setOnShelfViewClickListener(onShelfViewClickListener);
            viewHolder.secondRecommendationListView.setAdapter(adapter);
            adapter.setDataSet(baseShelf.list);

            // Without this check a recycled holder would gain another decoration per bind and its
            // gaps would grow.
            if (viewHolder.secondRecommendationListView.getItemDecorationCount() == 0) {
                viewHolder.secondRecommendationListView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        LinearLayoutManager manager = ((LinearLayoutManager) parent.getLayoutManager());
                        // With four books the left offsets are 14, 10, 10 and 10dp, and the last
                        // also gets 14dp on the right. A lone book is position 0 and gets only the
                        // 14dp left.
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
        // Zero for a missing shelf or empty list, else one row carrying the whole list.
        return baseShelf == null || ListUtils.isEmpty(baseShelf.list) ? 0 : 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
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
