/*
 * Binds each Book to one row: name, introduction, author, an optional line of collect count and
 * label, an optional hot count, the cover image and a first tag. The activity registers a click
 * listener through the setter, and each row's click passes its Book to it. Every field is set or
 * hidden on each bind, because rows are recycled.
 */
package com.calsavan.book.ui.shelfmore;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calsavan.book.R;
import com.calsavan.book.base.baseview.recyclerinterface.RecyclerViewOnItemClickListener;
import com.calsavan.book.bean.Book;
import com.calsavan.book.util.GlideUtils;
import com.calsavan.book.util.StringUtil;
import com.calsavan.book.util.ViewExtensionUtils;

import java.util.List;

public class ShelfMoreAdapter extends BaseQuickAdapter<Book, BaseViewHolder> {

    private RecyclerViewOnItemClickListener<Book> onItemViewOnClickListener;

    public ShelfMoreAdapter(List<Book> data) {
        super(R.layout.item_view_shelf_more, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Book item) {
        ImageView cover = helper.getView(R.id.book_cover);
        helper.setText(R.id.book_name, item.getName());
        helper.setText(R.id.introduce, item.getIntroduce());
        // The line is shown only when both the collect count and the label are non-empty, as
        // str_views + count + str_adds + label; setGone(false) shows it again on a recycled row
        // that had hidden it.
        if (!StringUtil.isEmpty(item.getCollectNum()) && !StringUtil.isEmpty(item.getLabel())) {
            helper.setGone(R.id.views, false);
            helper.setText(R.id.views, getContext().getString(R.string.str_views) + item.getCollectNum() + getContext().getString(R.string.str_adds) + item.getLabel());
        } else {
            helper.setGone(R.id.views, true);
        }
        // If there is no author, the author text is emptied, so a recycled row does not keep the
        // previous book's author.
        if (item.getAuthor() != null) {
            helper.setText(R.id.author, item.getAuthor().getName());
        } else {
            helper.setText(R.id.author, "");
        }
        if (!StringUtil.isNull(item.getHotNum())) {
            helper.setGone(R.id.hot, false);
            // Concatenating with "" turns the hot value into text, so any non-null value is shown,
            // zero included.
            helper.setText(R.id.hot, "" + item.getHotNum());
        } else {
            helper.setGone(R.id.hot, true);
        }

        GlideUtils.setImageMedium(cover, item.getIconUrlMedium());
        helper.itemView.setOnClickListener(v -> {
            if (onItemViewOnClickListener!=null){
                // The position argument is always 0, not the row's adapter position.
                onItemViewOnClickListener.onClick(0, item);
            }
            ViewExtensionUtils.preventDuplicateClicks(v);
        });

        TextView tag = helper.getView(R.id.tag);
        // Set on every bind with no empty check, so the text left from a recycled row is always
        // replaced.
        tag.setText(item.getFirstTag());
    }

    public void setOnItemViewOnClickListener(RecyclerViewOnItemClickListener<Book> onItemViewOnClickListener) {
        this.onItemViewOnClickListener = onItemViewOnClickListener;
    }
}
