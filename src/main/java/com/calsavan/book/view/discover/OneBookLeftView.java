/*
 * Compound view that shows one book in two alternative layouts, a left one and a right one,
 * holding the same data. initData writes the book into both copies at once, and setLeftView only
 * switches which copy is visible, so these two calls can come in either order. Separate click
 * listeners can be attached to each layout. The promotion text and like count of the left copy can
 * be hidden.
 */
package com.calsavan.book.view.discover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.calsavan.book.base.baseview.BaseView;
import com.calsavan.book.bean.Book;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.databinding.ItemOneBookLeftBinding;
import com.calsavan.book.util.GlideUtils;
import com.calsavan.book.util.StringUtil;

public class OneBookLeftView extends BaseView<ItemOneBookLeftBinding> {

    /**
     * true shows the left layout and hides the right, and false does the reverse. Each branch sets
     * both views, so no earlier visibility survives.
     */
    public void setLeftView(boolean isLeft){
        if (isLeft){
            viewBinding.rightLayout.setVisibility(View.GONE);
            viewBinding.leftLayout.setVisibility(View.VISIBLE);
        }else {
            viewBinding.leftLayout.setVisibility(View.GONE);
            viewBinding.rightLayout.setVisibility(View.VISIBLE);
        }
    }


    public OneBookLeftView(Context context) {
        super(context);
    }

    public OneBookLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OneBookLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected ItemOneBookLeftBinding getViewBinding() {
        return ItemOneBookLeftBinding.inflate(layoutInflater);
    }


    /**
     * The listener is wrapped in a lambda and called on each tap of the left layout, so it must
     * not be null.
     */
    public void setLeftClickListener(View.OnClickListener listener) {
        viewBinding.leftLayout.setOnClickListener(v -> listener.onClick(v));
    }

    /**
     * Attaches the listener to the left layout, the same as setLeftClickListener.
     */
    public void set(View.OnClickListener listener) {
        viewBinding.leftLayout.setOnClickListener(v -> listener.onClick(v));
    }

    /**
     * Shows or hides the promotion text and the like count of the left layout only. The right
     * copy's views are not changed.
     */
    public void setExtendRecommendVisiblity(int visiblity) {
        viewBinding.tvBookName.setVisibility(visiblity);
        viewBinding.likes.setVisibility(visiblity);
    }

    public void setLike(int visiblity) {
        viewBinding.likes.setVisibility(visiblity);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        viewBinding.rightLayout.setOnClickListener(v -> listener.onClick(v));
    }


    /**
     * When the ShelfBook or its Book is null, the method returns without touching any view, so the
     * view keeps whatever it showed before.
     */
    public void initData(ShelfBook shelfBook) {
        Book book = shelfBook != null ? shelfBook.getBook() : null;
        if (shelfBook == null || book == null) return;

        Book bookDetail = shelfBook.getBook();
        GlideUtils.setImageMedium(viewBinding.bookCover, bookDetail.getIconUrlMedium());
        viewBinding.bookName.setText(bookDetail.getName());//书本 名
        viewBinding.tags.setText(bookDetail.getFirstTag());
        // String concatenation turns the collect count into text before it reaches setText.
        viewBinding.likes.setText(bookDetail.getCollectNum() + "");
        // Empty promotion text clears the view, so a recycled view shows no previous book's text.
        if (!StringUtil.isNull(book.getExtendRecommend())) {
            viewBinding.tvBookName.setText(bookDetail.getExtendRecommend());//推广语
        } else {
            viewBinding.tvBookName.setText("");
        }
        viewBinding.introduction.setText(bookDetail.getIntroduce());

        // A missing author empties the name and shows the default avatar.
        if (book.getAuthor() != null) {
            viewBinding.author.setText(bookDetail.getAuthor().getName());
            GlideUtils.setImageAuthor(viewBinding.authorIv, bookDetail.getAuthor().getIconUrlSmall());
		} else {
            viewBinding.author.setText("");
            GlideUtils.setImageAuthor(viewBinding.authorIv, null);
        }


        // Right-hand copy of the same fields. Here the introduction is written only inside the
        // author branch.
        GlideUtils.setImageMedium(viewBinding.bookCover1, bookDetail.getIconUrlMedium());
        viewBinding.bookName1.setText(bookDetail.getName());//书本 名
        viewBinding.tags1.setText(bookDetail.getFirstTag());
        viewBinding.likes1.setText(bookDetail.getCollectNum() + "");
        if (!StringUtil.isNull(book.getExtendRecommend())) {
            viewBinding.tvBookName1.setText(bookDetail.getExtendRecommend());//推广语
        } else {
            viewBinding.tvBookName1.setText("");
        }
        if (book.getAuthor() != null) {
            viewBinding.introduction1.setText(bookDetail.getIntroduce());
            viewBinding.author1.setText(bookDetail.getAuthor().getName());
            GlideUtils.setImageAuthor(viewBinding.authorIv1, bookDetail.getAuthor().getIconUrlSmall());
        } else {
            viewBinding.author1.setText("");
            GlideUtils.setImageAuthor(viewBinding.authorIv1, null);
        }

    }

}
