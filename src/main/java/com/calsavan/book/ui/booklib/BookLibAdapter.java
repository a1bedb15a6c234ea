/*
 * Binds each book row to its title, introduction and medium cover loaded through Glide, and a tap
 * on the row opens the reader for that book's id.
 */
package com.calsavan.book.ui.booklib;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calsavan.book.R;
import com.calsavan.book.ui.ActivityUtils;

import java.util.List;

public class BookLibAdapter extends BaseQuickAdapter<BookLibBean, BaseViewHolder> {

    public BookLibAdapter(List<BookLibBean> list) {
        super(R.layout.adapter_book_lib, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BookLibBean bookLibBean) {
        holder.setText(R.id.title, bookLibBean.name);
        holder.setText(R.id.content, bookLibBean.introduce);
        Glide.with(getContext()).load(bookLibBean.iconUrlMedium).into((ImageView) holder.getView(R.id.cover));


        holder.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context is cast to Activity, so the list has to be created with an activity
                // context.
                ActivityUtils.goReadActivity((Activity) getContext(),bookLibBean.id,"");
            }
        });
    }
}
