/*
 * Recommendation card. bindView fills the title and first tag from the nested Book and the cover
 * from the ShelfBook's URL, and shows a hot label only when a hot number exists. Card taps are
 * passed to the shelf listener.
 */
package com.calsavan.book.view.discover;

import android.content.Context;
import android.view.View;

import com.calsavan.book.base.baseview.BaseItemView;
import com.calsavan.book.bean.Book;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.databinding.ItemViewThreeRecommendationChildBinding;
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.util.GlideUtils;
import com.calsavan.book.util.StringUtil;

public class ThreeRecommendationChildItemView extends BaseItemView<ShelfBook, ItemViewThreeRecommendationChildBinding> {

    private OnShelfViewClickListener onShelfViewClickListener;

    public ThreeRecommendationChildItemView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void bindView(final ShelfBook shelfBook, int positon) {
        // The ShelfBook must carry a non-null Book, because its name, tag and hot number are read
        // directly.
        Book book = shelfBook.getBook();

        viewBinding.bookName.setText(book.getName());
        viewBinding.author.setText(book.getFirstTag() + "");
        GlideUtils.setImageMedium(viewBinding.bookCover, shelfBook.getImgUrl());
        // Visibility is set on both paths, so a view reused for a book without a hot number hides
        // the label left by the previous book.
        if (!StringUtil.isNull(book.getHotNum())) {
            viewBinding.hot.setText(book.getHotNum());
            viewBinding.hot.setVisibility(View.VISIBLE);
        } else {
            viewBinding.hot.setVisibility(View.GONE);
        }

        viewBinding.getRoot().setOnClickListener(v -> {
            if (onShelfViewClickListener != null) {
                onShelfViewClickListener.onBookItemClick(shelfBook);
            }
        });
    }

    @Override
    protected ItemViewThreeRecommendationChildBinding getViewBinding() {
        return ItemViewThreeRecommendationChildBinding.inflate(layoutInflater);
    }

    public void setOnShelfViewClickListener(OnShelfViewClickListener onShelfViewClickListener) {
        this.onShelfViewClickListener = onShelfViewClickListener;
    }
}
