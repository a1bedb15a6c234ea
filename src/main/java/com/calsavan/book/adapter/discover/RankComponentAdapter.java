/*
 * Supplies one vlayout row that holds a horizontal strip of ranked books. Because getItemCount
 * returns one, onBindViewHolder only sees position 0, so it checks just the first shelf entry and
 * that entry's book; if either is null, the whole strip is left unbound. Otherwise it tags the row
 * with that first entry, sets a horizontal LinearLayoutManager and builds a new RankChildAdapter
 * over all of baseShelf.list. Edge spacing is added once per nested list through an item
 * decoration.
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

public class RankComponentAdapter extends DelegateAdapter.Adapter {
    private final Context context;
    private BaseShelf baseShelf;
    private final OnShelfViewClickListener onShelfViewClickListener;

    public RankComponentAdapter(Context context, BaseShelf baseShelf, OnShelfViewClickListener onShelfViewClickListener) {
        this.context = context;
        this.baseShelf = baseShelf;
        this.onShelfViewClickListener = onShelfViewClickListener;
    }

    /**
     * Swaps the shelf and rebinds the row.
     */
    public void setData(BaseShelf baseShelf) {
        this.baseShelf = baseShelf;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_rank_recommendation, parent, false);
        return new SecondRecommendationViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Constant type 2 for the one row.
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SecondRecommendationViewHolder) {
            if (baseShelf != null) {
                if (ListUtils.isEmpty(baseShelf.list)) {
                    return;
                }
                // Here position is always 0, so this is the first entry. A null first entry or a
                // null book skips the strip even when later entries are valid.
                ShelfBook shelfBook = baseShelf.list.get(position);
                Book book = shelfBook != null ? shelfBook.getBook() : null;
                if (shelfBook == null || book == null) {
                    return;
                }

                SecondRecommendationViewHolder mustReadHolder = (SecondRecommendationViewHolder) holder;
                // The tag is the first entry, not the book later tapped inside the strip.
                mustReadHolder.itemView.setTag(shelfBook);
                mustReadHolder.secondRecommendationListView.setCustomizedLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                RankChildAdapter rankChildAdapter = new RankChildAdapter();
                rankChildAdapter.setOnShelfViewClickListener(onShelfViewClickListener);
                mustReadHolder.secondRecommendationListView.setAdapter(rankChildAdapter);
                // The child adapter receives the full list, including the entry used as the tag
                // above.
                rankChildAdapter.setDataSet(baseShelf.list);

                // The zero-count check adds the decoration once per list view, so rebinding a
                // recycled row does not stack margins.
                if (mustReadHolder.secondRecommendationListView.getItemDecorationCount() == 0) {
                    mustReadHolder.secondRecommendationListView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
                            // The first item gets 14dp on the left, the last gets 10dp left and
                            // 14dp right, and the rest get 10dp left. With five items, position 0
                            // gets (14,0,0,0), positions 1 to 3 get (10,0,0,0) and position 4 gets
                            // (10,0,14,0), all in dp. A lone item matches position 0 first, so it
                            // gets no right margin.
                            if (parent.getChildAdapterPosition(view) == 0) {
                                outRect.set(DensityUtil.dip2px(parent.getContext(), 14), 0, 0, 0);

                            } else if (layoutManager != null && parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                                outRect.set(DensityUtil.dip2px(parent.getContext(), 10), 0, DensityUtil.dip2px(parent.getContext(), 14), 0);

                            } else {
                                outRect.set(DensityUtil.dip2px(parent.getContext(), 10), 0, 0, 0);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row regardless of list size.
        return 1;
    }

    public class SecondRecommendationViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout total;
        private final BaseRecyclerView secondRecommendationListView;

        /**
         * Looks up the row root and the nested strip by id in item_view_rank_recommendation.
         */
        public SecondRecommendationViewHolder(View view) {
            super(view);
            total = view.findViewById(R.id.total);
            secondRecommendationListView = view.findViewById(R.id.second_recommendation_list_view);
        }
    }
}
