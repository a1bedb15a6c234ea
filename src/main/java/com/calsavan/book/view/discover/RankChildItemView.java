/*
 * Ranking block. bindView writes the ranking name and shows its list in a vertical RecyclerView
 * driven by RankingAdapter, which receives the ShelfBook and the click listener.
 */
package com.calsavan.book.view.discover;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calsavan.book.adapter.discover.RankingAdapter;
import com.calsavan.book.base.baseview.BaseItemView;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.databinding.ItemViewRankChildBinding;
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.util.ListUtils;

public class RankChildItemView extends BaseItemView<ShelfBook, ItemViewRankChildBinding> {
    private OnShelfViewClickListener onShelfViewClickListener;

    public RankChildItemView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void bindView(ShelfBook shelfBook, int position) {
        // A null ShelfBook or an empty list returns early and leaves the previous title and list
        // in place.
        if (shelfBook == null || ListUtils.isEmpty(shelfBook.getList()))
            return;

        viewBinding.tvName.setText(shelfBook.getName());

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The listener goes to the adapter at bind time, so setOnShelfViewClickListener must be
        // called before bindView for rows to report taps. A new layout manager and adapter are
        // built on every bind.
        viewBinding.recyclerView.setAdapter(new RankingAdapter(getContext(), shelfBook, onShelfViewClickListener));
    }

    @Override
    protected ItemViewRankChildBinding getViewBinding() {
        return ItemViewRankChildBinding.inflate(layoutInflater);
    }

    public void setOnShelfViewClickListener(OnShelfViewClickListener onShelfViewClickListener) {
        this.onShelfViewClickListener = onShelfViewClickListener;
    }
}
