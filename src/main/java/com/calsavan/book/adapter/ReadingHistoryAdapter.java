/*
 * Binds each ShelfBook of a reading history list into an item_fragment_read_history row through a
 * OneBookLeftView, and opens the reader for that book when the row is tapped. The isLike flag is
 * read on each bind, so changing it through setLike affects rows only when they are bound again.
 */
package com.calsavan.book.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calsavan.book.R;
import com.calsavan.book.bean.Book;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.view.discover.OneBookLeftView;

import java.util.List;
import java.util.Set;

/**
 * 阅读记录
 */
public class ReadingHistoryAdapter extends BaseQuickAdapter<ShelfBook, BaseViewHolder> {
    /**
     * Decides whether each row shows its like marker; it starts false, so rows hide the marker
     * until setLike(true) is called.
     */
    private boolean isLike;

    public ReadingHistoryAdapter(List<ShelfBook> items) {
        super(R.layout.item_fragment_read_history, items);
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShelfBook item) {
        OneBookLeftView oneBookLeft = holder.getView(R.id.oneBookLeft);
        oneBookLeft.initData(item);
        oneBookLeft.setExtendRecommendVisiblity(View.GONE);
        oneBookLeft.setLike(isLike ? View.VISIBLE : View.GONE);
        // A tap on a row whose ShelfBook has no Book does nothing; otherwise the book id is passed
        // with empty strings for the other two arguments, and the adapter's context must be an
        // Activity for the cast to succeed.
        holder.getView(R.id.layout).setOnClickListener(v -> {
            Book book = item.getBook();
            if (book == null) {
                return;
            }
            ActivityUtils.goReadActivity((Activity) getContext(), "", book.getId(), "");
        });
    }

    public void setSelectListener(SelectedListener selectListener) {
        this.selectedListener = selectListener;
    }

    public interface SelectedListener {
        void selected(Set<String> selectedSet);
    }

    private SelectedListener selectedListener;

}
