package com.calsavan.book.view;

import android.content.Context;

import com.calsavan.book.base.baseview.BaseItemView;
import com.calsavan.book.bean.RecommendBean;
import com.calsavan.book.databinding.ItemViewPushBookBinding;

/**
 * Row of PushBookAdapter (layout item_view_push_book).
 */
public class PushBookItemView extends BaseItemView<RecommendBean.RecommendedBean.ContentBeanX, ItemViewPushBookBinding> {

    public PushBookItemView(Context context) {
        super(context);
    }

    @Override
    protected ItemViewPushBookBinding getViewBinding() {
        // The row content comes from the layout alone; initView and bindView set nothing.
        return ItemViewPushBookBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView() {
    }

    /**
     * The recommendation bean carries no fields, so the row keeps its layout content.
     */
    @Override
    public void bindView(RecommendBean.RecommendedBean.ContentBeanX data, int position) {
    }
}
