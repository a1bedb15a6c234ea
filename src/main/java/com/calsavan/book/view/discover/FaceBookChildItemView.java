/*
 * Binds a ShelfBook into a small card showing its title, first tag and cover, and reports taps on
 * the card to an optional shelf listener. The listener is kept in a field and read only when a tap
 * happens, so it can be set before or after bindView.
 */
package com.calsavan.book.view.discover;

import android.content.Context;

import com.calsavan.book.base.baseview.BaseItemView;
import com.calsavan.book.bean.Book;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.databinding.ItemViewFacebookChildBinding;
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.util.GlideUtils;

/**
 * Item view showing a book's name, first tag and cover; rows without a nested Book are shown
 * empty.
 */
public class FaceBookChildItemView extends BaseItemView<ShelfBook, ItemViewFacebookChildBinding> {
    private OnShelfViewClickListener onShelfViewClickListener;

    public FaceBookChildItemView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {

    }

    private int childCount;
    public void setChildCount(int cout) {
        this.childCount = cout;
    }

    @Override
    public void bindView(final ShelfBook shelfBook, int positon) {
        Book book = shelfBook.getBook();
        // Without a Book the row is cleared, so a recycled view keeps nothing of the previous row.
        if (book == null) {
            viewBinding.bookName.setText("");
            viewBinding.author.setText("");
            GlideUtils.setImageMedium(viewBinding.bookCover, null);
            // With the click listener removed, a tap on an empty row reports nothing.
            viewBinding.getRoot().setOnClickListener(null);
            return;
        }
        viewBinding.bookName.setText(book.getName());//书本 名
        // The author text view holds the Book's first tag, not an author name.
        viewBinding.author.setText(book.getFirstTag());
        // The cover URL is taken from the ShelfBook, while the texts come from the nested Book.
        GlideUtils.setImageMedium(viewBinding.bookCover, shelfBook.getImgUrl());

        viewBinding.getRoot().setOnClickListener(v -> {
            if (onShelfViewClickListener != null) {
                onShelfViewClickListener.onBookItemClick(shelfBook);
            }
        });
    }

    @Override
    protected ItemViewFacebookChildBinding getViewBinding() {
        return ItemViewFacebookChildBinding.inflate(layoutInflater);
    }

    public void setOnShelfViewClickListener(OnShelfViewClickListener onShelfViewClickListener) {
        this.onShelfViewClickListener = onShelfViewClickListener;
    }
}
