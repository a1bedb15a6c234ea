/*
 * Fills each grid cell with a book's name, introduction, hot count and medium cover, and passes
 * cell taps to the listener the activity sets.
 */
package com.calsavan.book.ui.shelfmore;

import android.view.View;
import android.widget.ImageView;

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

public class HottestShelf2Adapter extends BaseQuickAdapter<Book, BaseViewHolder> {
    /**
     * May be null. A tap then reaches no listener, but preventDuplicateClicks still runs.
     */
    private RecyclerViewOnItemClickListener<Book> onItemViewOnClickListener;

    public HottestShelf2Adapter(List<Book> data) {
        super(R.layout.item_view_hottest2_shelf, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Book book) {
        ImageView book_cover = (ImageView)baseViewHolder.getView(R.id.book_cover);
        baseViewHolder.setText(R.id.book_name, book.getName());
        baseViewHolder.setText(R.id.introduce, book.getIntroduce());
        // The hot label is shown with the count only when StringUtil.isNull says a value exists.
        // Otherwise it is hidden, so a recycled cell does not keep the previous book's count.
        if(!StringUtil.isNull(book.getHotNum())){
            baseViewHolder.setGone(R.id.hot,false);
            baseViewHolder.setText(R.id.hot,""+book.getHotNum());
        }else{
            baseViewHolder.setGone(R.id.hot,true);
        }

        GlideUtils.setImageMedium(book_cover,book.getIconUrlMedium());
        // The listener is set again on every bind and captures the book bound here, so a recycled
        // cell always reports its current book.
        baseViewHolder.itemView.setOnClickListener(view -> {
            if(null != onItemViewOnClickListener)
                onItemViewOnClickListener.onClick(0, book);
            ViewExtensionUtils.preventDuplicateClicks(view);
        });
    }

    public void setOnItemViewOnClickListener(RecyclerViewOnItemClickListener<Book> onItemViewOnClickListener) {
        this.onItemViewOnClickListener = onItemViewOnClickListener;
    }
}
