/*
 * Fills each list row with a book's name, introduction, author, hot count, first tag and medium
 * cover, and sends row taps to the listener the activity provides.
 */
package com.calsavan.book.ui.shelfmore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calsavan.book.R;
import com.calsavan.book.base.baseview.recyclerinterface.RecyclerViewOnItemClickListener;
import com.calsavan.book.bean.Book;
import com.calsavan.book.util.GlideUtils;
import com.calsavan.book.util.StringUtil;
import com.calsavan.book.util.ViewExtensionUtils;

import java.util.List;

public class HottestShelfAdapter extends BaseQuickAdapter<Book, BaseViewHolder> {
    /**
     * Null until setOnItemViewOnClickListener is called, and taps before that reach no listener.
     */
    private RecyclerViewOnItemClickListener<Book> onItemViewOnClickListener;

    public HottestShelfAdapter(List<Book> data) {
        super(R.layout.item_view_hottest_shelf, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Book book) {
            ImageView book_cover = (ImageView)baseViewHolder.getView(R.id.book_cover);
            baseViewHolder.setText(R.id.book_name, book.getName());
            baseViewHolder.setText(R.id.introduce, book.getIntroduce());
            // The author text is emptied when no author exists, so a recycled row does not keep
            // the previous book's author name.
            if(book.getAuthor()!=null){
                baseViewHolder.setText(R.id.author, book.getAuthor().getName());
            }else{
                baseViewHolder.setText(R.id.author, "");
            }
            // The count is shown only when StringUtil.isNull finds a value; otherwise the label is
            // hidden, so a reused row does not show the previous book's number.
            if(!StringUtil.isNull(book.getHotNum())){
                baseViewHolder.setGone(R.id.hot,false);
                baseViewHolder.setText(R.id.hot,""+book.getHotNum());
            }else{
                baseViewHolder.setGone(R.id.hot,true);
            }

        GlideUtils.setImageMedium(book_cover,book.getIconUrlMedium());
        // Set again on every bind and bound to this row's book, so a reused row reports the book
        // it now shows.
        baseViewHolder.itemView.setOnClickListener(view -> {
            if(null != onItemViewOnClickListener)
                onItemViewOnClickListener.onClick(0, book);
            ViewExtensionUtils.preventDuplicateClicks(view);
        });
        // The tag text is set on every bind from getFirstTag, which replaces whatever the reused
        // row showed before.
        TextView tag = (TextView)baseViewHolder.getView(R.id.tag);
        tag.setText(book.getFirstTag());
    }

    public void setOnItemViewOnClickListener(RecyclerViewOnItemClickListener<Book> onItemViewOnClickListener) {
        this.onItemViewOnClickListener = onItemViewOnClickListener;
    }
}
