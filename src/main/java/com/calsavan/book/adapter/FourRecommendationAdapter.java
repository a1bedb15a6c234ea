/*
 * Renders one section of a vlayout page. A featured first book is shown with cover, name, tag,
 * like count, recommendation text, introduction and author, above a horizontal strip of the
 * remaining books. getItemCount fixes the section at one item, so onBindViewHolder always binds
 * position 0 and reads the shelf's first entry for the featured card. The rest of the list goes to
 * a child adapter inside a nested recycler view. Clicks on either part are forwarded to the shared
 * shelf click listener with the ShelfBook that was tapped.
 */
package com.calsavan.book.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calsavan.book.R;
import com.calsavan.book.adapter.discover.FourRecommendationChildAdapter;
import com.calsavan.book.base.baseview.BaseRecyclerView;
import com.calsavan.book.bean.BaseShelf;
import com.calsavan.book.bean.Book;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.listener.OnMyClickListener;
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.util.GlideUtils;
import com.calsavan.book.util.ListUtils;
import com.calsavan.book.util.StringUtil;
import com.calsavan.book.util.DensityUtil;

import java.util.List;

public class FourRecommendationAdapter extends DelegateAdapter.Adapter {
    private BaseShelf baseShelf;
    private final Context context;
    private final OnShelfViewClickListener onShelfViewClickListener;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setDividerHeight(1);
        return linearLayoutHelper;
    }

    public FourRecommendationAdapter(Context context, BaseShelf baseShelf, OnShelfViewClickListener onShelfViewClickListener) {
        this.context = context;
        this.baseShelf = baseShelf;
        this.onShelfViewClickListener = onShelfViewClickListener;
    }

    /**
     * Replacing the shelf and notifying rebinds the single item, which rebuilds both the featured
     * card and the strip from the new list.
     */
    public void setData(BaseShelf baseShelf) {
        this.baseShelf = baseShelf;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_four_recommendation, parent, false);
        return new FourRecommendationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FourRecommendationViewHolder) {
            // A missing or empty shelf returns early, so the holder keeps whatever it showed
            // before; nothing is cleared.
            if (baseShelf == null || ListUtils.isEmpty(baseShelf.list)) return;
            ShelfBook shelfBook = baseShelf.list.get(position);
            Book book = shelfBook.getBook();
            if (shelfBook == null || book == null) {
                return;
            }
            FourRecommendationViewHolder fourRecommendationViewHolder = (FourRecommendationViewHolder) holder;
            ShelfBook firstShelfBook = baseShelf.list.get(0);
            if (firstShelfBook != null && null != firstShelfBook.getBook()) {
                Book firstBook = firstShelfBook.getBook();
                GlideUtils.setImageMedium(fourRecommendationViewHolder.oneCover, firstBook.getIconUrlMedium());//封面
                fourRecommendationViewHolder.bookName.setText(firstBook.getName());//书名
                fourRecommendationViewHolder.tags.setText(firstBook.getFirstTag());//标签
                fourRecommendationViewHolder.likes.setText(firstBook.getCollectNum() + "");
                // Extra tests read "book", but it is the same object as "firstBook" because
                // position is always 0.
                if (!StringUtil.isNull(book.getExtendRecommend())) {
                    fourRecommendationViewHolder.tv_book_name.setText(firstBook.getExtendRecommend());//推荐语
                }
                if (book.getAuthor() != null) {
                    fourRecommendationViewHolder.introduction.setText(firstBook.getIntroduce());//简介
                    fourRecommendationViewHolder.author.setText(firstBook.getAuthor().getName());//作者
                    GlideUtils.setImageAuthor(fourRecommendationViewHolder.authorIv, firstBook.getAuthor().getIconUrlSmall()); //作者头像
                }
            }
            // The click passes the first ShelfBook captured during this bind; the check on the
            // field skips the callback if the shelf has since been cleared or emptied.
            fourRecommendationViewHolder.total.setOnClickListener(v -> {
                if (baseShelf != null && !ListUtils.isEmpty(baseShelf.list)) {
                    if (onShelfViewClickListener != null) {
                        onShelfViewClickListener.onBookItemClick(firstShelfBook);
                    }
                }
            });
            if (baseShelf.list.size() < 1) {
                return;
            }
            // The strip gets every book after the first, so with a single book this list is empty.
            // subList returns a view backed by the shelf list, not a copy.
            List<ShelfBook> list = baseShelf.list.subList(1, baseShelf.list.size());
            fourRecommendationViewHolder.itemView.setTag(shelfBook);
            fourRecommendationViewHolder.secondRecommendationListView.setCustomizedLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // A new child adapter is created on each bind, replacing the previous adapter and its
            // click listener.
            FourRecommendationChildAdapter recyclerAdapter = new FourRecommendationChildAdapter();
            fourRecommendationViewHolder.secondRecommendationListView.setAdapter(recyclerAdapter);
            recyclerAdapter.setDataSet(list);
            // Item decorations pile up across rebinds of a recycled holder, so one is added only
            // when none exists; otherwise the spacing would grow with each bind.
            if (fourRecommendationViewHolder.secondRecommendationListView.getItemDecorationCount() == 0) {
                fourRecommendationViewHolder.secondRecommendationListView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
                        // The first item gets 14dp on its left, middle items 10dp, and the last
                        // item 10dp left and 14dp right, which gives 14dp at both edges and 10dp
                        // gaps. With a single item the first branch wins, so it gets 14dp on the
                        // left and nothing on the right.
                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.set(DensityUtil.dip2px(parent.getContext(), 14), 0, 0, 0);
                        } else if (layoutManager != null && parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                            outRect.set(DensityUtil.dip2px(parent.getContext(), 10), 0, DensityUtil.dip2px(parent.getContext(), 14), 0);
                        } else {
                            outRect.set(DensityUtil.dip2px(parent.getContext(), 10), 0, 0, 0);
                        }
                    }
                });
            }

            recyclerAdapter.setOnMyClickListener(new OnMyClickListener() {
                @Override
                public void onChildItemClickListener(Book book, int position) {
                    if (baseShelf == null || ListUtils.isEmpty(list) || onShelfViewClickListener == null) {
                        return;
                    }
                    // The child reports positions within the sub-list, so its position 0 maps to
                    // the shelf's second book. The list indexed here is the one captured at bind
                    // time.
                    onShelfViewClickListener.onBookItemClick(list.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Always one item, so the whole section is one holder whatever the list length.
        return 1;
    }

    /**
     * Looks up the card's views once per holder, so binding does no repeated findViewById calls.
     */
    public class FourRecommendationViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout total;
        private final TextView bookName;
        private final TextView tv_book_name;
        private final TextView introduction;
        private final TextView author;
        private final ImageView authorIv;
        private final ImageView oneCover;
        private final TextView tags;
        private final TextView likes;
        private final BaseRecyclerView secondRecommendationListView;
        private final ViewGroup bookNameLayout;

        public FourRecommendationViewHolder(View view) {
            super(view);
            total = view.findViewById(R.id.total);
            bookName = view.findViewById(R.id.bookName);
            tv_book_name = view.findViewById(R.id.tv_book_name);
            introduction = view.findViewById(R.id.introduction);
            author = view.findViewById(R.id.author);
            authorIv = view.findViewById(R.id.authorIv);
            oneCover = view.findViewById(R.id.oneCover);
            tags = view.findViewById(R.id.tags);
            likes = view.findViewById(R.id.likes);
            secondRecommendationListView = view.findViewById(R.id.second_recommendation_list_view);
            bookNameLayout = view.findViewById(R.id.bookNameLayout);
        }
    }
}
