/*
 * Supplies a PushBookItemView for each recommended-content entry. setDataSet stores the given list
 * by reference and redraws the whole list on each call, so the caller's later changes to that list
 * show on the next refresh.
 */
package com.calsavan.book.adapter;

import android.content.Context;

import com.calsavan.book.base.baseview.BaseRecyclerAdapter;
import com.calsavan.book.bean.RecommendBean;
import com.calsavan.book.databinding.ItemViewPushBookBinding;
import com.calsavan.book.view.PushBookItemView;

import java.util.List;

public class PushBookAdapter extends BaseRecyclerAdapter<RecommendBean.RecommendedBean.ContentBeanX, PushBookItemView, ItemViewPushBookBinding> {
    @Override
    public PushBookItemView getItemView(Context context) {
        return new PushBookItemView(context);
    }
    
    @Override
    public void setDataSet(List<RecommendBean.RecommendedBean.ContentBeanX> dataSet) {
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }
}
