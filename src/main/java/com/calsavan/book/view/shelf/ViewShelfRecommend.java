/*
 * Shows a shelf card for one recommended book and opens it for reading when tapped.
 * setRecommendData fills the cover, name, introduction and a single tag from the list, then
 * installs the card's click handler. A list that ListUtils.isEmpty rejects leaves the card as it
 * was. setOnClickListener is redirected to the binding's root view.
 */
package com.calsavan.book.view.shelf;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.calsavan.book.R;
import com.calsavan.book.base.baseview.BaseView;
import com.calsavan.book.bean.Book;
import com.calsavan.book.databinding.ViewShelfRecommendBinding;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.util.GlideUtils;
import com.calsavan.book.util.ListUtils;
import com.calsavan.book.util.StringUtil;
import com.calsavan.book.util.ToastUtil;

import java.util.List;

public class ViewShelfRecommend extends BaseView<ViewShelfRecommendBinding> {

    public ViewShelfRecommend(Context context) {
        super(context);
    }

    public ViewShelfRecommend(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewShelfRecommend(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected ViewShelfRecommendBinding getViewBinding() {
        return ViewShelfRecommendBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView() {

    }

    public void setRecommendData(List<Book> bookList) {
        if (ListUtils.isEmpty(bookList)) return;

        // Only the first book is shown; later entries are ignored.
        Book book = bookList.get(0);
        GlideUtils.setImageSmall(viewBinding.ivBookImg, book.getIconUrlMedium());
        viewBinding.shelfBookName.setText(book.getName());
        viewBinding.shelfIntroduction.setText(book.getIntroduce());
        String tagStr = book.getTags();
        if (!StringUtil.isNull(tagStr)) {
            try {
                // Tags may be split by '·' or ','. Both become commas and the first segment is
                // shown, so "Fantasy·Adventure" becomes "Fantasy,Adventure" and the tag reads
                // "Fantasy". Any exception in this step is caught and the tag is not set.
                tagStr = tagStr.replaceAll("·", ",").trim();
                if (tagStr.contains(",")) {
                    String[] tagArray = tagStr.split(",");
                    viewBinding.shelfTag.setText(tagArray[0]);
                } else
                    viewBinding.shelfTag.setText(tagStr);

            } catch (Exception e) {
            }
        }
        viewBinding.itemShelf.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (book != null) {
                    // A book whose isOpen is false only shows the off-shelf toast and does not
                    // open the reader.
                    if (!book.isOpen()) {
                        ToastUtil.showToast(getResources().getString(R.string.book_off_shelf));
                        return;
                    }
                    String bookName = book.getName();
                    String bookId = book.getId();
                    // Without a history chapter the reader opens at chapter id "0"; otherwise it
                    // resumes at that chapter's id.
                    String chapterId = "0";
                    if (book.getHisChapter() != null) {
                        chapterId = book.getHisChapter().getId();
                    }
                    // The cast requires the view's context to be an Activity itself; any other
                    // context type throws ClassCastException here.
                    ActivityUtils.goReadActivity((Activity) getContext(), bookName, bookId, chapterId);
                } else {
                    ToastUtil.showToast(getResources().getString(R.string.no_data));
                }
            }
        });
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // The given listener is registered on the inflated root view, not on this view, and
        // receives the root as v.
        viewBinding.getRoot().setOnClickListener(v -> onClickListener.onClick(v));
    }

}
