package com.calsavan.book.view;

import android.content.Context;

import com.calsavan.book.base.baseview.BaseView;
import com.calsavan.book.bean.RecommendBean;
import com.calsavan.book.databinding.ViewRecommendBinding;

/**
 * One row of RecommendReadAdapter (layout view_recommend).
 */
public class RecommendView extends BaseView<ViewRecommendBinding> {

    public RecommendView(Context context) {
        super(context);
    }

    @Override
    protected ViewRecommendBinding getViewBinding() {
        // The row content comes from the layout alone; initView and bindData set nothing.
        return ViewRecommendBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView() {
    }

    /**
     * The recommendation beans carry no fields, so there is nothing to show from them; the row
     * keeps its layout content.
     */
    public void bindData(RecommendBean.RecommendedBean.ContentBeanX content, int position, String bookName,
                         boolean lastChapter, RecommendBean.DiscountMsgBean discountMsg) {
    }
}
