/*
 * Abstract banner adapter that inflates item_fragment_recommend_banner for every page and keeps
 * its image and three text views in a holder. Subclasses such as the anonymous one in
 * RecommendAdapter fill them in onBindView.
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

public abstract class RecommendBannerAdapter<T> extends BannerAdapter<T, RecommendBannerAdapter<T>.RecommendHolder> {


    public RecommendBannerAdapter(List<T> datas) {
        super(datas);
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public RecommendHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; the banner's RecyclerView adds the view to its parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_recommend_banner, parent, false);
        return new RecommendHolder(view);
    }

    /**
     * Views are found once per holder and reused each time a page is bound.
     */
    public class RecommendHolder extends RecyclerView.ViewHolder {
        public CircleImageView imageView;
        public TextView tv_book_name;
        public TextView bookName;
        public TextView likes;

        public RecommendHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_book_img);
            tv_book_name = view.findViewById(R.id.tv_book_name);
            bookName = view.findViewById(R.id.bookName);
            likes = view.findViewById(R.id.likes);
        }
    }

}
