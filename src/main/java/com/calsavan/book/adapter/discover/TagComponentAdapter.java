/*
 * Shows a shelf's books as a horizontally scrolling grid two rows high, placed as one row of a
 * vlayout page. Binding builds a new tag child adapter over the whole list, passes it the click
 * listener, and adds a gap between the two grid rows once per inner list. setData swaps the shelf
 * and rebinds, which repeats the build.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calsavan.book.R;
import com.calsavan.book.base.baseview.BaseRecyclerView;
import com.calsavan.book.bean.BaseShelf;
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.util.ListUtils;
import com.calsavan.book.util.DensityUtil;

/**
 * Vlayout适配器
 * 二级选项列表
 */
public class TagComponentAdapter extends DelegateAdapter.Adapter {
    private final Context context;
    private final OnShelfViewClickListener onShelfViewClickListener;
    /**
     * Replaced by setData; read on every count and bind.
     */
    private BaseShelf baseShelf;

    public TagComponentAdapter(Context context, BaseShelf baseShelf, OnShelfViewClickListener onShelfViewClickListener) {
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
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the same row layout as the strip adapters; only its inner list is bound.
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_view_second_recommendation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryViewHolder) {
            // Leaves the row untouched when there is no shelf or list to show.
            if (baseShelf == null || baseShelf.list == null) {
                return;
            }
            int size = baseShelf.list.size();
            CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
            // Span count 2 in horizontal orientation means two rows that fill column by column:
            // position 0 top, 1 bottom, 2 top of the next column.
            viewHolder.second_recommendation_list_view.setCustomizedLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false));
            TagChildAdapter adapter = new TagChildAdapter();
            // Set before setAdapter, because the child adapter hands the listener to item views
            // only as it creates them.
            adapter.setOnShelfViewClickListener(onShelfViewClickListener);
            viewHolder.second_recommendation_list_view.setAdapter(adapter);
            adapter.setDataSet(baseShelf.list);

            // Keeps a recycled holder from collecting one more decoration on each rebind.
            if (viewHolder.second_recommendation_list_view.getItemDecorationCount() == 0) {
                viewHolder.second_recommendation_list_view.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Even positions sit in the top row, so they get 10dp below them, and odd
                        // positions in the bottom row get none. With six books, 0, 2 and 4 carry
                        // the gap and 1, 3 and 5 do not.
                        if (parent.getChildAdapterPosition(view) % 2 == 0) {
                            outRect.set(0, 0, 0, DensityUtil.dip2px(parent.getContext(), 10));
                        } else {
                            outRect.set(0, 0, 0, 0);
                        }

                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows for a missing shelf or empty list; otherwise one row that holds every book.
        return baseShelf != null && !ListUtils.isEmpty(baseShelf.list) ? 1 : 0;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();

    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout total;
        private final BaseRecyclerView second_recommendation_list_view;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            total = itemView.findViewById(R.id.total);
            second_recommendation_list_view = itemView.findViewById(R.id.second_recommendation_list_view);
        }
    }


}
