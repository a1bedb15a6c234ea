/*
 * Lists a shelf's books one per row in a vlayout page, each row showing a cover image, the book
 * name and optional tags. Each row view gets a click handler when it is created, and binding
 * stores the row's ShelfBook as the view tag, so a tap sends the book currently bound there to the
 * listener. setData replaces the shelf and rebinds every row.
 */
package com.calsavan.book.adapter.discover;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.calsavan.book.R;
import com.calsavan.book.bean.BaseShelf;
import com.calsavan.book.bean.Book;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.util.DensityUtil;
import com.calsavan.book.util.TransformUtil;

public class ViewAdapter2 extends DelegateAdapter.Adapter {
    private final Context context;
    private final OnShelfViewClickListener onShelfViewClickListener;
    /**
     * Replaced by setData; its list decides both the row count and each row's content.
     */
    private BaseShelf baseShelf;

    public ViewAdapter2(Context context, BaseShelf baseShelf, OnShelfViewClickListener onShelfViewClickListener) {
        this.context = context;
        this.baseShelf = baseShelf;
        this.onShelfViewClickListener = onShelfViewClickListener;
    }

    /**
     * 重置数据
     *
     * @param baseShelf 书城数据
     */
    public void setData(BaseShelf baseShelf) {
        this.baseShelf = baseShelf;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_shelf_layout_2, parent, false);
        // The tag is read at tap time, not captured here, so a recycled view reports the book it
        // now shows.
        view.setOnClickListener(view1 -> {
            // A null listener turns taps into no-ops.
            if (onShelfViewClickListener != null) {
                onShelfViewClickListener.onBookItemClick((ShelfBook) view.getTag());
            }
        });
        return new ViewHolder1(view);
    }

    @Override
    public int getItemCount() {
        // Data number decides layout number
        return baseShelf.list == null ? 0 : baseShelf.list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder1) {
            ShelfBook shelfBook = baseShelf.list.get(position);
            Book itemData = shelfBook == null ? null : shelfBook.getBook();
            // A null entry or one without a Book hides the row, so the previous book's text, image
            // and tag can be neither seen nor tapped.
            if (shelfBook == null || itemData == null) {
                holder.itemView.setVisibility(View.INVISIBLE);
                return;
            }
            ViewHolder1 viewHolder = (ViewHolder1) holder;
            // Needed because a recycled view may have been hidden for an earlier empty entry.
            viewHolder.itemView.setVisibility(View.VISIBLE);
            viewHolder.itemView.setTag(shelfBook);

            // INVISIBLE rather than GONE keeps the tag's space, so the other views in the row do
            // not shift.
            if (TextUtils.isEmpty(itemData.getTags())) {
                viewHolder.tagsName.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tagsName.setVisibility(View.VISIBLE);
                viewHolder.tagsName.setText(itemData.getTags());
            }
            viewHolder.bookName.setText(itemData.getName());
            // Glide loads the shelf entry's image URL, not a Book field, resized to 344 by 205 dp
            // converted to pixels, with the rounded medium-book options.
            Glide.with(context)
                    .load(shelfBook.getImgUrl())
                    .apply(TransformUtil.getMediumBookRoundOptions().override(DensityUtil.dip2px(344), DensityUtil.dip2px(205)))
                    .into(viewHolder.imageView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one fixed type.
        return 2;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // Single column with a 1px divider height between rows.
        layoutHelper.setDividerHeight(1);
        return layoutHelper;

    }


    public class ViewHolder1 extends RecyclerView.ViewHolder {
        TextView bookName, tagsName;
        ImageView imageView;
        RelativeLayout total;

        public ViewHolder1(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.book_img);
            bookName = itemView.findViewById(R.id.book_name);
            tagsName = itemView.findViewById(R.id.tags_name);
            total = itemView.findViewById(R.id.total);
        }
    }


}
