/*
 * Builds Glide RequestOptions for book covers and banners. Each rounded variant centre-crops the
 * image, rounds its corners by a dp radius converted to pixels, and shows the default cover while
 * loading and on error. The blur option applies BlurTransformation alone, with no placeholder.
 * Each call returns a new options object.
 */
package com.calsavan.book.util;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.transformation.BlurTransformation;

/**
 * Glide 图片加载选项
 */
public class TransformUtil {

    /**
     * 小封面：4dp 圆角
     */
    public static RequestOptions getSmallBookRoundOptions() {
        return roundOptions(4);
    }

    /**
     * 中封面：6dp 圆角
     */
    public static RequestOptions getMediumBookRoundOptions() {
        return roundOptions(6);
    }

    /**
     * 书架轮播图：8dp 圆角
     */
    public static RequestOptions getShelfBannarOptions() {
        return roundOptions(8);
    }

    /**
     * 高斯模糊背景
     */
    public static RequestOptions getBlurOption() {
        return RequestOptions.bitmapTransform(new BlurTransformation(ReaderApplication.getContext()));
    }

    /**
     * CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped bitmap;
     * in the other order the crop would trim the rounded corners away.
     */
    private static RequestOptions roundOptions(int radiusDp) {
        return new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(radiusDp)))
                .placeholder(R.drawable.book_cover_default)
                .error(R.drawable.book_cover_default);
    }
}
