/*
 * Supplies one row to a vlayout DelegateAdapter, and that row holds a vertical nested list of the
 * shelf's books. The row count is fixed at one, so the shelf appears as a single block whatever
 * its size. setData swaps the shelf and asks for a rebind. onBindViewHolder then builds a fresh
 * FaceBookChildAdapter, gives it the click listener and feeds it baseShelf.list.
 */
package com.calsavan.book.adapter.discover;

import android.content.Context;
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
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.util.ListUtils;

public class FaceBookComponentAdapter extends DelegateAdapter.Adapter {
    private final Context context;
    private BaseShelf baseShelf;
    private final OnShelfViewClickListener onShelfViewClickListener;

    public FaceBookComponentAdapter(Context context, BaseShelf baseShelf, OnShelfViewClickListener onShelfViewClickListener) {
        this.context = context;
        this.baseShelf = baseShelf;
        this.onShelfViewClickListener = onShelfViewClickListener;
    }

    /**
     * Replaces the shelf and triggers a full rebind. A null shelf makes the next bind leave the
     * row exactly as it was.
     */
    public void setData(BaseShelf baseShelf) {
        this.baseShelf = baseShelf;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper stacks this adapter's single row within the parent layout.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_second_recommendation, parent, false);
        return new SecondRecommendationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SecondRecommendationViewHolder) {
            if (baseShelf != null) {
                // When ListUtils reports the list empty, binding stops here, so the nested list
                // keeps any adapter attached by an earlier bind.
                if (ListUtils.isEmpty(baseShelf.list)) {
                    return;
                }
                SecondRecommendationViewHolder mustReadHolder = (SecondRecommendationViewHolder) holder;
                // A new vertical layout manager and a new child adapter are created on every bind
                // rather than reused from the recycled holder.
                mustReadHolder.secondRecommendationListView.setLayoutManager(new LinearLayoutManager(context));
                FaceBookChildAdapter faceBookChildAdapter = new FaceBookChildAdapter();
                faceBookChildAdapter.setOnShelfViewClickListener(onShelfViewClickListener);
                mustReadHolder.secondRecommendationListView.setAdapter(faceBookChildAdapter);
                faceBookChildAdapter.setDataSet(baseShelf.list);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always one row; the nested list inside it carries every book.
        return 1;
    }

    public class SecondRecommendationViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout total;
        BaseRecyclerView secondRecommendationListView;

        /**
         * Looks up the row root and the nested list by id in item_view_second_recommendation.
         */
        public SecondRecommendationViewHolder(View view) {
            super(view);
            total = view.findViewById(R.id.total);
            secondRecommendationListView = view.findViewById(R.id.second_recommendation_list_view);
        }
    }
}
