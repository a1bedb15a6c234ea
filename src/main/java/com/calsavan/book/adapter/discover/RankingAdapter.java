/*
 * Lists ranked books one per row from the list inside a ShelfBook, numbering them from 1 by
 * position. Each row view gets a single click listener at creation, and that listener reads the
 * ShelfBook stored in the view's tag. onBindViewHolder therefore sets the tag on every bind so
 * that a tap reports the current book. setData swaps the source and rebinds everything.
 */
package com.calsavan.book.adapter.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavan.book.R;
import com.calsavan.book.bean.Book;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.util.GlideUtils;
import com.calsavan.book.util.ListUtils;

public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.MustReadViewHolder> {
    private ShelfBook baseShelf;
    private final Context context;
    private final OnShelfViewClickListener onShelfViewClickListener;

    public RankingAdapter(Context context, ShelfBook baseShelf, OnShelfViewClickListener onShelfViewClickListener) {
        this.context = context;
        this.baseShelf = baseShelf;
        this.onShelfViewClickListener = onShelfViewClickListener;
    }

    @Override
    public int getItemCount() {
        // Zero rows for a null holder or a null list; otherwise one row per entry, null entries
        // included.
        return baseShelf == null || baseShelf.list == null ? 0 : baseShelf.list.size();
    }

    public void setData(ShelfBook baseShelf) {
        this.baseShelf = baseShelf;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RankingAdapter.MustReadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_ranking, parent, false);
        // The listener reads the tag at tap time, and a null listener makes taps do nothing.
        view.setOnClickListener(v -> {
            if (onShelfViewClickListener != null) {
                onShelfViewClickListener.onBookItemClick((ShelfBook) v.getTag());
            }
        });
        return new MustReadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MustReadViewHolder holder, int position) {
        if (holder instanceof MustReadViewHolder) {
            if (baseShelf != null) {
                // This guards the get below; given getItemCount, an empty list already produces no
                // rows.
                if (ListUtils.isEmpty(baseShelf.list)) {
                    return;
                }
                ShelfBook shelfBook = baseShelf.list.get(position);
                Book book = shelfBook != null ? shelfBook.getBook() : null;
                // A null entry hides the row, so the previous tag and text can be neither seen nor
                // tapped.
                if (shelfBook == null || book == null) {
                    holder.itemView.setVisibility(View.INVISIBLE);
                    return;
                }
                holder.itemView.setVisibility(View.VISIBLE);
                holder.itemView.setTag(shelfBook);
                holder.introduceContent.setText(shelfBook.getIntroduce());
                holder.bookName.setText(book.getName());
                holder.sort.setText(book.getFirstTag());
                // The rank is position plus one, so position 0 shows 1 and position 9 shows 10. A
                // hidden null entry still takes up its number.
                holder.ranking_number.setText("" + (position + 1));
                // The cover comes from the ShelfBook's image URL rather than from the Book.
                GlideUtils.setImageSmall(holder.imageView, shelfBook.getImgUrl());
            }
        }
    }

    public class MustReadViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView bookName;
        private final TextView introduceContent;
        private final TextView sort;
        private final TextView ranking_number;
        private final RelativeLayout total;

        /**
         * Looks up the row's views by id in item_view_ranking.
         */
        public MustReadViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.book_cover);
            bookName = view.findViewById(R.id.book_name);
            introduceContent = view.findViewById(R.id.introduce_content);
            sort = view.findViewById(R.id.sort);
            ranking_number = view.findViewById(R.id.ranking_number);
            total = view.findViewById(R.id.total);
        }
    }
}
