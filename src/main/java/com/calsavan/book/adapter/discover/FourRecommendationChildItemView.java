/*
 * Shows one recommended book: its name, its extended recommendation text and its medium cover.
 * bindView records the position and the book on the view. The click handler set by
 * setOnMyClickListener reads both when tapped, so a tap reports whatever was bound last.
 */
package com.calsavan.book.adapter.discover;

import android.content.Context;
import android.view.View;

import com.calsavan.book.base.baseview.BaseItemView;
import com.calsavan.book.bean.Book;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.databinding.ItemFourRecommendationChildBinding;
import com.calsavan.book.listener.OnMyClickListener;
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.util.GlideUtils;
import com.calsavan.book.util.StringUtil;

public class FourRecommendationChildItemView extends BaseItemView<ShelfBook, ItemFourRecommendationChildBinding> {
    private int postion;
    private Book book;
    private OnShelfViewClickListener onShelfViewClickListener;

    public FourRecommendationChildItemView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected ItemFourRecommendationChildBinding getViewBinding() {
        return ItemFourRecommendationChildBinding.inflate(layoutInflater);
    }

    @Override
    public void bindView(ShelfBook shelfBook, int postion) {
        // The position is stored before the null checks. A null entry therefore still updates the
        // position, while book keeps its value from the previous bind.
        this.postion = postion;

        if (shelfBook == null) {
            return;
        }
        this.book = shelfBook.getBook();
        if (this.book == null) {
            return;
        }
        viewBinding.bookName.setText(book.getName());
        // Empty recommendation text clears the author view, so a recycled view shows none of an
        // earlier bind's text.
        if (!StringUtil.isNull(book.getExtendRecommend())) {
            viewBinding.author.setText("" + book.getExtendRecommend());
        } else {
            viewBinding.author.setText("");
        }
        GlideUtils.setImageMedium(viewBinding.bookCover, book.getIconUrlMedium());
    }

    public void setOnMyClickListener(OnMyClickListener onMyClickListener) {
        // Wiring is skipped when the binding has not been built yet, which leaves the cell with no
        // click handler.
        if (viewBinding == null) {
            return;
        }
        viewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads book and position at tap time, not at the time the handler was set.
                onMyClickListener.onChildItemClickListener(book, postion);
            }
        });
    }
}
