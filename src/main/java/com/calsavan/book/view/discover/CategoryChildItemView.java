/*
 * Shows one discover-category entry as a rounded cover image loaded by Glide, and passes taps on
 * the whole row to a listener. The host creates the view and calls bindView for each ShelfBook. It
 * may set the listener at any time, because the field is read only when a tap happens.
 */
package com.calsavan.book.view.discover;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.calsavan.book.base.baseview.BaseItemView;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.databinding.ItemViewDiscoverCategoryChildBinding;
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.util.DensityUtil;
import com.calsavan.book.util.TransformUtil;

public class CategoryChildItemView extends BaseItemView<ShelfBook, ItemViewDiscoverCategoryChildBinding> {

    private OnShelfViewClickListener onShelfViewClickListener;

    public CategoryChildItemView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void bindView(final ShelfBook shelfBook, int positon) {
        shelfBook.getBook();


        // The cover comes from the ShelfBook's own image URL. It is decoded at 158 by 74 dp,
        // converted to pixels by DensityUtil, using the medium rounded-corner options.
        Glide.with(context).load(shelfBook.getImgUrl()).apply(TransformUtil.getMediumBookRoundOptions()
                .override(DensityUtil.dip2px(158), DensityUtil.dip2px(74))).into(viewBinding.bookCover);


        viewBinding.getRoot().setOnClickListener(v -> {
            if (onShelfViewClickListener != null) {
                onShelfViewClickListener.onBookItemClick(shelfBook);
            }
        });
    }

    @Override
    protected ItemViewDiscoverCategoryChildBinding getViewBinding() {
        return ItemViewDiscoverCategoryChildBinding.inflate(layoutInflater);
    }

    public void setOnShelfViewClickListener(OnShelfViewClickListener onShelfViewClickListener) {
        this.onShelfViewClickListener = onShelfViewClickListener;
    }
}
