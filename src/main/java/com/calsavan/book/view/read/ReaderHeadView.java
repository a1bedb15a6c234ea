/*
 * Header view above the reader's text, showing the book title, introduction, first tag and author
 * name and avatar from a ChapterDataBean.
 */
package com.calsavan.book.view.read;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.calsavan.book.base.baseview.BaseView;
import com.calsavan.book.bean.ChapterDataBean;
import com.calsavan.book.databinding.ViewHeadFooterBinding;
import com.calsavan.book.util.GlideUtils;

public class ReaderHeadView extends BaseView<ViewHeadFooterBinding> {

    public ReaderHeadView(Context context) {
        super(context);
    }

    public ReaderHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReaderHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected ViewHeadFooterBinding getViewBinding() {
        return ViewHeadFooterBinding.inflate(layoutInflater);
    }

    /**
     * A null bean leaves the view unchanged; without an author, the name and avatar keep what an
     * earlier call set, while title, introduction and tag are overwritten on every non-null call.
     */
    public void setData(ChapterDataBean data) {
        if (data == null)
            return;
        if (data.author!=null){
            final ChapterDataBean.AuthorBean authorBean = data.author;
            viewBinding.authorName.setText(authorBean.getName());
            GlideUtils.setImageAuthor(viewBinding.headIcon,authorBean.getIconUrlSmall());
        }
        viewBinding.title.setText(data.bookName);
        viewBinding.titleContent.setText(data.introduce);
        viewBinding.tags.setText(data.getFirstTag());
    }
}
