/*
 * Shows one discover tag as its name over a rounded cover image. Taps on the whole item go to the
 * shelf listener if one is set when the tap happens.
 */
package com.calsavan.book.view.discover;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.calsavan.book.base.baseview.BaseItemView;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.databinding.ItemViewDiscoverTagChildBinding;
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.util.DensityUtil;
import com.calsavan.book.util.TransformUtil;

public class TagChildItemView extends BaseItemView<ShelfBook, ItemViewDiscoverTagChildBinding> {

    private OnShelfViewClickListener onShelfViewClickListener;

    public TagChildItemView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void bindView(final ShelfBook shelfBook, int positon) {
        // The name and image come straight from the ShelfBook and no nested Book is read, so only
        // the ShelfBook itself must be non-null.
        viewBinding.bookName.setText(shelfBook.getName());

        // The image is decoded at 101 by 50 dp, converted to pixels by DensityUtil, using the
        // medium rounded-corner options.
        Glide.with(context).load(shelfBook.getImgUrl()).apply(TransformUtil.getMediumBookRoundOptions()
                .override(DensityUtil.dip2px(101), DensityUtil.dip2px(50))).into(viewBinding.bookCover);

        viewBinding.getRoot().setOnClickListener(v -> {
            if (onShelfViewClickListener != null) {
                onShelfViewClickListener.onBookItemClick(shelfBook);
            }
        });
    }

    @Override
    protected ItemViewDiscoverTagChildBinding getViewBinding() {
        return ItemViewDiscoverTagChildBinding.inflate(layoutInflater);
    }

    public void setOnShelfViewClickListener(OnShelfViewClickListener onShelfViewClickListener) {
        this.onShelfViewClickListener = onShelfViewClickListener;
    }
}
