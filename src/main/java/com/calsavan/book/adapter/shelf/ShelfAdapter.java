/*
 * Shows the user's shelf books and switches between a reading mode and an edit mode. In reading
 * mode a tap opens the book, and a long press marks the row selected and reports it with its
 * position. In edit mode checkboxes and masks appear, and taps on the row or the box toggle the
 * book's id in selectBookIds. After every selection change the id set and an all-selected flag go
 * to SelectedListener. That listener is called without a null check, so it must be set before
 * setEditable, setSelectAll or any checkbox tap. Each bind logs an exposure event, and each open
 * or long press logs a click event.
 */
package com.calsavan.book.adapter.shelf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calsavan.book.R;
import com.calsavan.book.bean.Book;
import com.calsavan.book.util.GlideUtils;
import com.calsavan.book.util.StringUtil;
import com.calsavan.log.AdLog;
import com.calsavan.log.ExposeBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShelfAdapter extends BaseQuickAdapter<Book, BaseViewHolder> {

    private BookClickListener bookClickListener;

    /**
     * Ids of checked books; the same set instance is handed to SelectedListener, so the listener
     * sees later changes.
     */
    public Set<String> selectBookIds = new HashSet<>();
    /**
     * Recomputed after each toggle as selected count equals item count.
     */
    private boolean isSelectAll;
    private boolean mEditable;
    private SelectedListener selectedListener;

    public ShelfAdapter(List<Book> datas) {
        super(R.layout.item_fragment_shelf, datas);
    }

    /**
     * Every mode change drops the current selection through setSelectAll(false) before redrawing.
     */
    public void setEditable(boolean editable) {
        mEditable = editable;
        setSelectAll(false);
        notifyDataSetChanged();
    }

    /**
     * Sets the book's own selected flag, which drives the row's selected state. That flag is
     * separate from selectBookIds.
     */
    public void notifyItem(int position, boolean isSelected) {
        getData().get(position).setSelected(isSelected);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    /**
     * Clears the ids and, when all is true, adds every book's id; books sharing an id count once.
     * Redraws the list and reports the result.
     */
    public void setSelectAll(boolean all) {
        isSelectAll = all;
        selectBookIds.clear();
        if (isSelectAll) {
            for (int i = 0; i < getData().size(); i++) {
                Book book = getData().get(i);
                selectBookIds.add(book.getId());
            }
        }
        notifyDataSetChanged();
        selectedListener.selected(selectBookIds, isSelectAll);
    }

    @Override
    protected void convert(BaseViewHolder helper, Book book) {

        ImageView iv = helper.getView(R.id.iv_book_img);
        ImageView mask = helper.getView(R.id.mask);
        CheckBox checkBox = helper.getView(R.id.check_box);

        GlideUtils.setImageSmall(iv, book.getIconUrlMedium());
        helper.setText(R.id.tv_book_name, book.getName());
        String hot = book.getCollectNum();
        // A null or "0" collect count hides the count view.
        if (StringUtil.isNull(hot) || "0".equals(hot)) {
            helper.setGone(R.id.shelfViews, true);
        } else {
            helper.setText(R.id.shelfViews, hot);
            helper.setGone(R.id.shelfViews, false);
        }

        checkBox.setVisibility(mEditable ? View.VISIBLE : View.GONE);
        mask.setVisibility(mEditable ? View.VISIBLE : View.GONE);
        // The checked state follows the selected ids, so a single selection is restored when the
        // view is recycled.
        checkBox.setChecked(selectBookIds.contains(book.getId()));
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When onClick runs the CheckBox has already toggled itself, so isChecked is the
                // new state.
                if (checkBox.isChecked()) {//添加
                    selectBookIds.add(book.getId());
                } else {//删除
                    selectBookIds.remove(book.getId());
                }
                // Example: 3 books with 2 checked gives false; checking the third makes 3 == 3 and
                // gives true.
                isSelectAll = selectBookIds.size() == getItemCount();
                selectedListener.selected(selectBookIds, isSelectAll);
            }
        });
        RelativeLayout layoutItem = helper.getView(R.id.item_shelf);
        layoutItem.setSelected(book.isSelected());
        layoutItem.setOnClickListener((view) -> {
            //编辑模式单击为选择
            if (mEditable) {
                // A row tap does not reach the checkbox, so the box is flipped here by hand and
                // the id set is updated to match.
                boolean isChecked = checkBox.isChecked();
                checkBox.setChecked(!isChecked);
                if (checkBox.isChecked()) {//添加
                    selectBookIds.add(book.getId());
                } else {//删除
                    selectBookIds.remove(book.getId());
                }
                isSelectAll = selectBookIds.size() == getItemCount();
                selectedListener.selected(selectBookIds, isSelectAll);
            } else {
                if (bookClickListener != null) {
                    bookClickListener.onClickBook(book);
                    // Logged only when a listener exists, with the book's position taken from the
                    // data list.
                    AdLog.getInstance().logExpose(new ExposeBean("shuJia", "click", "shuJia", 0,
                            book.getId(), book.getName(), getItemPosition(book), "read", "", "", ""));
                }
            }
        });

        layoutItem.setOnLongClickListener((view -> {
            //编辑模式拦截长按事件
            if (mEditable) {
                // Consuming the long press in edit mode stops it from also firing a click.
                return true;
            } else {
                if (bookClickListener != null) {
                    // Marks the row selected so it redraws highlighted before the listener acts on
                    // it.
                    notifyItem(helper.getAdapterPosition(), true);
                    bookClickListener.onLongClickBook(book, helper.getAdapterPosition());
                    AdLog.getInstance().logExpose(new ExposeBean("shuJia", "click", "shuJia", 0,
                            book.getId(), book.getName(), getItemPosition(book), "read", "", "", ""));
                }
                return true;
            }
        }));

        // Runs on every bind, so a row scrolled back into view is logged again.
        AdLog.getInstance().logExpose(new ExposeBean("shuJia", "exposure", "shuJia", 0,
                book.getId(), book.getName(), getItemPosition(book), "read", "", "", ""));
    }

    public void setSelectListener(SelectedListener listener) {
        this.selectedListener = listener;
    }

    public void setOnBookClickListener(BookClickListener listener) {
        this.bookClickListener = listener;
    }

    public interface BookClickListener {
        void onClickBook(Book book);

        void onLongClickBook(Book book, int position);
    }


    public interface SelectedListener {
        void selected(Set<String> selectedIds, boolean isSelectAll);
    }
}
