/*
 * Shows at most three recommended books, each in a RecommendView built in code. Every view
 * receives the book name, last-chapter flag and discount message held by the adapter. Those values
 * are read only at bind time, so set them before the list binds.
 */
package com.calsavan.book.adapter;

import android.content.Context;
import android.view.View;

import com.calsavan.book.base.BaseAdapter;
import com.calsavan.book.base.BaseViewHolder;
import com.calsavan.book.bean.RecommendBean;
import com.calsavan.book.view.RecommendView;

import java.util.List;

public class RecommendReadAdapter extends BaseAdapter<List<RecommendBean.RecommendedBean.ContentBeanX>> {
    @Override
    public int getItemCount() {
        // Caps the row count at three: with five items only indices 0 to 2 are bound, and with two
        // items both are shown.
        if (getAdapterData().size() > 3) {
            return 3;
        } else {
            return getAdapterData().size();
        }
    }

    public void setLastChapter(boolean lastChapter) {
        this.lastChapter = lastChapter;
    }

    private boolean lastChapter;

    public void setDiscountMsg(RecommendBean.DiscountMsgBean discountMsg) {
        this.discountMsg = discountMsg;
    }

    private RecommendBean.DiscountMsgBean discountMsg;
    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    private String bookName;

    public RecommendReadAdapter(Context context, List<RecommendBean.RecommendedBean.ContentBeanX> dataSet) {
        super(context, dataSet);
    }

    @Override
    public void bindData(BaseViewHolder<View> viewHolder, int position) {
        RecommendView view = (RecommendView) viewHolder.itemView;
        // Shared values whose setters were never called arrive here as null for the objects and
        // false for lastChapter.
        view.bindData(getAdapterData().get(position), position, bookName,lastChapter,discountMsg);
    }

    @Override
    protected View createView(int viewType) {
        return new RecommendView(getAdapterContext());
    }
}
