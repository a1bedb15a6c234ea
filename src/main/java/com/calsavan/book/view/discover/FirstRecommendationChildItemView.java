/*
 * Recommendation card. bindView fills the title and first tag from the nested Book and the cover
 * from the ShelfBook's image URL. A tap on the card is passed to the shelf listener if one is set.
 */
package com.calsavan.book.view.discover;

import android.content.Context;

import com.calsavan.book.base.baseview.BaseItemView;
import com.calsavan.book.bean.Book;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.databinding.ItemViewFirstRecommendationChildBinding;
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.util.GlideUtils;

public class FirstRecommendationChildItemView extends BaseItemView<ShelfBook, ItemViewFirstRecommendationChildBinding> {

    private OnShelfViewClickListener onShelfViewClickListener;

    public FirstRecommendationChildItemView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void bindView(final ShelfBook shelfBook, int positon) {
        // bindView needs a ShelfBook whose getBook() is non-null, because the Book's getters are
        // called directly.
        Book book = shelfBook.getBook();

        viewBinding.bookName.setText(book.getName());//书本 名
        viewBinding.author.setText(book.getFirstTag());
        GlideUtils.setImageMedium(viewBinding.bookCover, shelfBook.getImgUrl());

        // The listener is looked up at tap time, so setting it after binding still takes effect.
        viewBinding.getRoot().setOnClickListener(v -> {
            if (onShelfViewClickListener != null) {
                onShelfViewClickListener.onBookItemClick(shelfBook);
            }
        });
    }

    @Override
    protected ItemViewFirstRecommendationChildBinding getViewBinding() {
        return ItemViewFirstRecommendationChildBinding.inflate(layoutInflater);
    }

    public void setOnShelfViewClickListener(OnShelfViewClickListener onShelfViewClickListener) {
        this.onShelfViewClickListener = onShelfViewClickListener;
    }
}
