/*
 * Abstract banner adapter that inflates item_fragment_discover_banner for every page and caches
 * its five views in a holder. Subclasses supply onBindView to fill those views for each data item.
 */
package com.calsavan.book.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsavan.book.R;
import com.calsavan.book.view.CircleImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public abstract class DiscoverBannerAdapter<T> extends BannerAdapter<T, DiscoverBannerAdapter<T>.RecommendHolder> {


    public DiscoverBannerAdapter(List<T> datas) {
        super(datas);
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public RecommendHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_discover_banner, parent, false);
        return new RecommendHolder(view);
    }

    /**
     * Looks each view up once when the holder is built, so binding a page does no view-tree
     * search. It has one more view than the recommend banner holder: introduction.
     */
    public class RecommendHolder extends RecyclerView.ViewHolder {
        public CircleImageView imageView;
        public TextView tv_book_name;
        public TextView bookName;
        public TextView likes;
        public TextView introduction;

        public RecommendHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_book_img);
            tv_book_name = view.findViewById(R.id.tv_book_name);
            bookName = view.findViewById(R.id.bookName);
            likes = view.findViewById(R.id.likes);
            introduction = view.findViewById(R.id.introduction);
        }
    }

}
