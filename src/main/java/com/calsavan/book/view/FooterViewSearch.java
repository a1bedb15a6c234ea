/*
 * Static footer for search results: getViewBinding inflates the layout with the base class's
 * layoutInflater, and initView adds nothing, so the layout is shown unchanged.
 */
package com.calsavan.book.view;

import android.content.Context;

import com.calsavan.book.base.baseview.BaseView;
import com.calsavan.book.databinding.ViewFooterSearchBinding;

/**
 * End-of-results footer of the search list (layout view_footer_search).
 */
public class FooterViewSearch extends BaseView<ViewFooterSearchBinding> {

    public FooterViewSearch(Context context) {
        super(context);
    }

    @Override
    protected ViewFooterSearchBinding getViewBinding() {
        return ViewFooterSearchBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView() {
    }
}
