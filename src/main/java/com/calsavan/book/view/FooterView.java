/*
 * List footer whose content comes entirely from its layout; initView is empty, so there is nothing
 * to bind or update.
 */
package com.calsavan.book.view;

import android.content.Context;

import com.calsavan.book.base.baseview.BaseView;
import com.calsavan.book.databinding.ViewFooterBinding;

/**
 * End-of-list footer (layout view_footer).
 */
public class FooterView extends BaseView<ViewFooterBinding> {

    public FooterView(Context context) {
        super(context);
    }

    @Override
    protected ViewFooterBinding getViewBinding() {
        return ViewFooterBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView() {
    }
}
