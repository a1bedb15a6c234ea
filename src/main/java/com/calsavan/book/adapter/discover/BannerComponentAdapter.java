/*
 * Supplies a single carousel row to a vlayout DelegateAdapter and fills a Banner from the
 * ShelfBook list of the current BaseShelf. Each bind installs a new DiscoverBannerAdapter over
 * that list, sets the indicator, its margins and colours, and forwards a tapped slide to the
 * OnShelfViewClickListener. setData swaps the shelf and forces a rebind. The context both inflates
 * the row and serves as the banner's LifecycleOwner, so it must implement LifecycleOwner.
 */
package com.calsavan.book.adapter.discover;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calsavan.book.R;
import com.calsavan.book.adapter.home.DiscoverBannerAdapter;
import com.calsavan.book.bean.BaseShelf;
import com.calsavan.book.bean.Book;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.util.DensityUtil;
import com.calsavan.book.util.GlideUtils;
import com.calsavan.book.util.ListUtils;
import com.calsavan.book.util.StringUtil;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

public class BannerComponentAdapter extends DelegateAdapter.Adapter {
    private final Context context;
    private BaseShelf baseShelf;
    private final OnShelfViewClickListener mOnShelfViewClickListener;

    public BannerComponentAdapter(Context context, BaseShelf baseShelf, OnShelfViewClickListener mOnShelfViewClickListener) {
        this.context = context;
        this.baseShelf = baseShelf;
        this.mOnShelfViewClickListener = mOnShelfViewClickListener;
    }

    private boolean isRefresh = true;

    public void setData(BaseShelf baseShelf) {
        this.baseShelf = baseShelf;
        isRefresh = true;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated layout must contain a Banner with id bannerContainer, which the view holder
        // casts directly.
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_carousel_view, parent, false);
        return new CarouselViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Banner banner = ((CarouselViewHolder) holder).sliderLayout;
        // With no shelf or an empty list, binding stops before the banner is touched, so a
        // recycled holder keeps whatever banner adapter it had before.
        if (baseShelf == null) {
            return;
        }
        List<ShelfBook> discoverModuleCarouselList = baseShelf.list;

        if (ListUtils.isEmpty(baseShelf.list)) {
            return;
        }

        banner
                .setAdapter(new DiscoverBannerAdapter<ShelfBook>(discoverModuleCarouselList) {
                    @Override
                    public void onBindView(RecommendHolder holder, ShelfBook data, int position, int size) {
                        Book book = data.getBook();
                        if (book == null) {
                            return;
                        }
                        GlideUtils.setImageMedium(holder.imageView, book.getIconUrlMedium());
                        // Clearing the text when there is no recommendation keeps a reused slide
                        // holder from showing the previous book's text.
                        if(!StringUtil.isNull(book.getExtendRecommend())){
                            holder.tv_book_name.setText(book.getExtendRecommend());
                        } else {
                            holder.tv_book_name.setText("");
                        }
                        holder.bookName.setText(book.getName());
                        holder.introduction.setText(book.getIntroduce());
                        // The collect count becomes text by concatenation, so 1200 shows as "1200"
                        // with no grouping.
                        holder.likes.setText(book.getCollectNum()+"");
                    }
                })
                .setIndicator(new CircleIndicator(context))
                .setIndicator(new CircleIndicator(context))

                .setOnBannerListener((data, bannerPosition) -> {
                    // The banner hands back the tapped slide's data object, which is cast to
                    // ShelfBook because the banner adapter was built over ShelfBook items.
                    if (mOnShelfViewClickListener != null) {
                        mOnShelfViewClickListener.onBookItemClick((ShelfBook) data);
                    }

                });

        // Margins are converted from dp to pixels: 2 dp left and right, none on top, 25 dp at the
        // bottom.
        banner.setIndicatorMargins(new IndicatorConfig.Margins(DensityUtil.dip2px(context, 2.0F), 0, DensityUtil.dip2px(context, 2.0F), DensityUtil.dip2px(context, 25.0F)));
        banner.setIndicatorNormalColor(Color.parseColor("#DCDCDD"));
        banner.setIndicatorSelectedColor(Color.parseColor("#AE8CFE"));

    }

    @Override
    public int getItemCount() {
        // The carousel row is counted even when baseShelf is null or its list is empty; binding
        // then leaves the row without content.
        return 1;

    }

    //设置viewType为1
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    private class CarouselViewHolder extends RecyclerView.ViewHolder {
        private final Banner sliderLayout;

        public CarouselViewHolder(@NonNull View itemView) {
            super(itemView);
            sliderLayout = (Banner) itemView.findViewById(R.id.bannerContainer);
            // Added once per banner, not on every bind, so observers do not pile up on refreshes.
            sliderLayout.addBannerLifecycleObserver((LifecycleOwner) context);
        }
    }
}
