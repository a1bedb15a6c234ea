/*
 * Slider page for the discover banner. Each call to getView inflates a fresh page layout and, when
 * a ShelfBook was given, loads its image into the large picture view at 345 by 450 dp.
 */
package com.calsavan.book.view.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.calsavan.book.R;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.util.DensityUtil;
import com.calsavan.book.util.TransformUtil;

public class DiscoverSliderView extends BaseSliderView {
    private final ShelfBook mPic;


    public DiscoverSliderView(Context context, ShelfBook pic) {
        super(context);
        this.mPic = pic;
    }

    @Override
    public View getView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_book_viewpager_item,null);
        ImageView target = v.findViewById(R.id.iv_lager_pic);
        // A null ShelfBook still yields a page, but no image is requested for it.
        if (mPic != null) {
            Glide.with(mContext).load(mPic.getImgUrl())
                    .apply(TransformUtil.getShelfBannarOptions().override(DensityUtil.dip2px(345), DensityUtil.dip2px(450)))
                    .into(target);
        }

        // Glide has already been given the image here, so no target view is passed to the slider
        // base class.
        bindEventAndShow(v, null);
        return v;
    }
}
