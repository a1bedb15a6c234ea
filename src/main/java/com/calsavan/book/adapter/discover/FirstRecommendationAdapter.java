/*
 * Supplies one vlayout row that shows the shelf's books in a three-column grid, reusing the
 * second-recommendation row layout. Binding sets a GridLayoutManager and attaches spacing
 * decoration only when the list has none yet, so rebinding does not stack gaps. It then builds a
 * new FirstRecommendationChildAdapter with the click listener and gives it baseShelf.list. The
 * child adapter caps the grid at six books, which is two full rows. Every row reports view type 2.
 */
package com.calsavan.book.adapter.discover;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calsavan.book.R;
import com.calsavan.book.base.baseview.BaseRecyclerView;
import com.calsavan.book.bean.BaseShelf;
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.util.DensityUtil;

public class FirstRecommendationAdapter extends DelegateAdapter.Adapter {
    private final Context context;
    private BaseShelf baseShelf;
    private final OnShelfViewClickListener onShelfViewClickListener;

    public FirstRecommendationAdapter(Context context, BaseShelf baseShelf, OnShelfViewClickListener onShelfViewClickListener) {
        this.context = context;
        this.baseShelf = baseShelf;
        this.onShelfViewClickListener = onShelfViewClickListener;
    }

    /**
     * Swaps the shelf and rebinds the single row.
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_second_recommendation, parent, false);
        return new FirstRecommendationViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Constant type 2 for this adapter's one row.
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FirstRecommendationViewHolder) {
            if (baseShelf != null) {
                // Only a null list stops binding here. An empty list still reaches the child
                // adapter and shows an empty grid.
                if (baseShelf.list == null) {
                    return;
                }
                FirstRecommendationViewHolder firstRecommendationViewHolder = (FirstRecommendationViewHolder) holder;
                firstRecommendationViewHolder.second_recommendation_list_view.setLayoutManager(new GridLayoutManager(context, 3));
                // Both gaps are converted from dp to pixels through DensityUtil.dip2px on each
                // bind: 7dp on each side of a cell and 20dp below the top cells.
                final int space = DensityUtil.dip2px(context, 7);
                final int space20 = DensityUtil.dip2px(context, 20);

                // The count check means a recycled holder keeps its first decoration instead of
                // gaining another on each bind. The captured space values are the ones from that
                // first bind.
                if (firstRecommendationViewHolder.second_recommendation_list_view.getItemDecorationCount() == 0) {
                    firstRecommendationViewHolder.second_recommendation_list_view.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

                            // Positions 0 through 3 get the 20dp bottom gap and later positions
                            // get none. With three columns this covers the whole first row and the
                            // first cell of the second. For example, position 3 gets (7dp, 0, 7dp,
                            // 20dp) and position 4 gets (7dp, 0, 7dp, 0).
                            if (parent.getChildAdapterPosition(view) < 4) {
                                outRect.set(space, 0, space, space20);
                            } else {
                                outRect.set(space, 0, space, 0);
                            }
                        }
                    });
                }
                // A new child adapter is made on every bind. The listener is set before setAdapter
                // and the data after it, so the child already holds the listener when it creates
                // its first item views.
                FirstRecommendationChildAdapter firstRecommendationChildAdapter = new FirstRecommendationChildAdapter();
                firstRecommendationChildAdapter.setOnShelfViewClickListener(onShelfViewClickListener);
                firstRecommendationViewHolder.second_recommendation_list_view.setAdapter(firstRecommendationChildAdapter);
                firstRecommendationChildAdapter.setDataSet(baseShelf.list);

                if (firstRecommendationViewHolder.second_recommendation_list_view.getItemDecorationCount() == 0) {
                    firstRecommendationViewHolder.second_recommendation_list_view.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);

                            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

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
        // One row; the grid inside it carries the books.
        return 1;
    }

    public class FirstRecommendationViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout total;
        BaseRecyclerView second_recommendation_list_view;

        /**
         * Looks up the row root and the nested grid by id in item_view_second_recommendation.
         */
        public FirstRecommendationViewHolder(View view) {
            super(view);
            total = view.findViewById(R.id.total);
            second_recommendation_list_view = view.findViewById(R.id.second_recommendation_list_view);
        }
    }
}
