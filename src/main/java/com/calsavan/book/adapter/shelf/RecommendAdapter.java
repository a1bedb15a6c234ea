/*
 * Binds each ShelfBook row as either a carousel or a single book card. A row whose nested list is
 * non-empty shows a banner of those nested books and hides the card. Any other row shows the card
 * for its own book, author avatar and name included. Taps from either form go to the
 * BookClickListener as a ShelfBook. A banner tap passes the tapped nested item, and a card tap
 * passes the row itself.
 */
package com.calsavan.book.adapter.shelf;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calsavan.book.R;
import com.calsavan.book.adapter.home.RecommendBannerAdapter;
import com.calsavan.book.bean.Book;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.util.DensityUtil;
import com.calsavan.book.util.GlideUtils;
import com.calsavan.book.util.ListUtils;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<ShelfBook, BaseViewHolder> {

    /**
     * May stay null; both click paths check it before calling.
     */
    private BookClickListener bookClickListener;

    public RecommendAdapter(List<ShelfBook> datas) {
        super(R.layout.item_fragment_recommend, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShelfBook bean) {
        // A null row returns before touching the views, so a recycled view keeps whatever it last
        // showed.
        if (bean == null) {
            return;
        }

        View layoutItem = helper.getView(R.id.item_shelf);
        View layoutBanner = helper.getView(R.id.banner);
        List<ShelfBook> shelfBooks = bean.getList();
        ImageView imageView = (ImageView) helper.getView(R.id.iv_book_img);
        // Sizes the cover image before the branch is chosen, so both forms get the same image
        // size.
        GlideUtils.setImageAutoRatioHeight(getContext(), imageView, 32, 172, 232, 2);
        if (!ListUtils.isEmpty(shelfBooks)) {
            layoutBanner.setVisibility(View.VISIBLE);
            layoutItem.setVisibility(View.GONE);
            Banner banner = helper.getView(R.id.banner);
            // A fresh banner adapter is built on every bind. addBannerLifecycleObserver casts the
            // adapter's context to LifecycleOwner, so the adapter must be created with such a
            // context or this throws ClassCastException.
            banner.setAdapter(new RecommendBannerAdapter<ShelfBook>(shelfBooks) {

                @Override
                public void onBindView(RecommendHolder holder, ShelfBook data, int position, int size) {
                    Book book = data.getBook();
                    // A nested item without a book leaves that page's views as they were.
                    if (book == null)
                        return;
                    GlideUtils.setImageMedium(holder.imageView, data.getImgUrl());
                    holder.tv_book_name.setText(book.getExtendRecommend());
                    holder.bookName.setText(book.getName().trim());
                    holder.likes.setText((book.getCollectNum()));
                }
            }).setIndicator(new CircleIndicator(getContext()))
                    .addBannerLifecycleObserver((LifecycleOwner) getContext())
                    .setIndicator(new CircleIndicator(getContext()))
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            if (bookClickListener != null) {
                                // data is the ShelfBook for the tapped page, taken from the nested
                                // list.
                                bookClickListener.onClickBook((ShelfBook) data);
                            }
                        }
                    });
            // Indicator gets 2dp on each side and 8dp below, converted to pixels for this screen.
            int indicatormargin = DensityUtil.dip2px(getContext(), 2.0F);
            IndicatorConfig.Margins margins = new IndicatorConfig.Margins(indicatormargin, 0, indicatormargin, DensityUtil.dip2px(getContext(), 8.0F));
            banner.setIndicatorMargins(margins);
            banner.setIndicatorNormalColor(Color.parseColor("#DCDCDD"));
            banner.setIndicatorSelectedColor(Color.parseColor("#AE8CFE"));
            banner.setPageTransformer(new AlphaPageTransformer());
        } else {
            Book book = bean.getBook();
            layoutItem.setVisibility(View.VISIBLE);
            layoutBanner.setVisibility(View.GONE);
            // A null book hides the card, so nothing of the recycled view's earlier book can be seen
            // or tapped.
            if (book == null) {
                layoutItem.setVisibility(View.INVISIBLE);
                layoutItem.setOnClickListener(null);
                return;
            }
            ImageView headIcon = (ImageView) helper.getView(R.id.headIcon);
            // The card loads getIconUrlMedium, while banner pages load the ShelfBook's own
            // getImgUrl.
            GlideUtils.setImageMedium(imageView, book.getIconUrlMedium());
            helper.setText(R.id.tv_book_name, book.getExtendRecommend());
            helper.setText(R.id.bookName, book.getName().trim());
            helper.setText(R.id.likes, "" + book.getCollectNum());
            // Without an author the avatar and name are cleared, so a recycled view does not show
            // the previous book's author.
            if (book.getAuthor() != null) {
                GlideUtils.setImageAuthor(headIcon, book.getAuthor().getIconUrlSmall());
                helper.setText(R.id.headTv, "" + book.getAuthor().getName());
            } else {
                GlideUtils.setImageAuthor(headIcon, null);
                helper.setText(R.id.headTv, "");
            }
        }
        // Set in both branches, but in banner mode item_shelf is gone, so only a card can fire it.
        // The null-book case returns earlier with the listener cleared.
        helper.getView(R.id.item_shelf).setOnClickListener(v -> {
            if (bookClickListener != null) {
                bookClickListener.onClickBook(bean);
            }
        });
    }

    public void setBookClickListener(BookClickListener listener) {
        this.bookClickListener = listener;
    }

    public interface BookClickListener {
        void onClickBook(ShelfBook book);
    }
}
