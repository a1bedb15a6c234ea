/*
 * Loads image URLs into ImageViews through Glide with preset request options, and sizes a view so
 * its height follows a width-to-height ratio of the screen width. Every load uses the application
 * context, so requests follow the application's lifecycle rather than an activity's or fragment's.
 */
package com.calsavan.book.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.reader.utils.LogUtil;

/**
 * Glide 工具类
 */
public class GlideUtils {

    public static void setImageSmall(ImageView imageView, String url) {
        Glide.with(ReaderApplication.getContext()).load(url).apply(TransformUtil.getSmallBookRoundOptions()).into(imageView);
    }

    public static void setImageMedium(ImageView imageView, String url) {
        Glide.with(ReaderApplication.getContext()).load(url).apply(TransformUtil.getMediumBookRoundOptions()).into(imageView);
    }

    public static void setImageMedium(ImageView imageView, String url,int width,int height) {
        // Width and height are given in dp and converted to pixels before Glide resizes the
        // decoded image to them.
        Glide.with(ReaderApplication.getContext()).load(url).apply(TransformUtil.getMediumBookRoundOptions().override(DensityUtil.dip2px(width),DensityUtil.dip2px(height))).into(imageView);
    }

    /**
     * 作者头像
     */
    public static void setImageAuthor(final ImageView imageView,String url){

        // Crops the image to a circle and shows the default head drawable while loading, when url
        // is null and when the load fails.
        RequestOptions options = new RequestOptions()
                .transform(new CircleCrop())
                .placeholder(R.drawable.ic_default_head)
                .fallback(R.drawable.ic_default_head)
                .error(R.drawable.ic_default_head);
        Glide.with(ReaderApplication.getContext()).load(url).apply(options).into(imageView);

    }


    public static void setImageLargeOverride(ImageView imageView,String url,int w,int h){
        Glide.with(ReaderApplication.getContext()).load(url).apply(TransformUtil.getMediumBookRoundOptions().override(DensityUtil.dip2px(w), DensityUtil.dip2px(h))).into(imageView);
    }


    public static void setImageBlur(ImageView imageView,String url){
        Glide.with(ReaderApplication.getContext()).load(url).apply(TransformUtil.getBlurOption()).into(imageView);
    }

    public static void setImageNone(ImageView imageView,String url){
        // No transform is applied; only a placeholder cover is shown while loading.
        Glide.with(ReaderApplication.getContext()).load(url).
                placeholder(R.drawable.book_cover_default).
                into(imageView);
    }

    public static int setImageAutoRatioHeight(Context context, View view,int pad_left_de,int wr,int hr,int size){
        int width;
        // Example: a 1080px screen with 20dp padding at density 3 gives 1080 - 60 = 1020. With
        // size 3, each item is 340px wide, and a 3:4 ratio gives 340 * 4 / 3 = 453px high. A size
        // of 0 or less keeps the full width.
        width = ((DensityUtil.getScreenWidth()-DensityUtil.dip2px(context,pad_left_de))) ;
        if(size>0){
            width=width/size;
        }
        int height = heightForWidth(width,wr, hr);
        ViewGroup.LayoutParams param = view.getLayoutParams();
        // The view's existing LayoutParams object is changed in place, so the view must already
        // have layout params.
        param.height =height;
        param.width = width;
        LogUtil.loge("GlideUtils"+height+",width="+width);
        return height;
    }

    private static int heightForWidth(int w,int wr,int hr){
        // Integer arithmetic truncates the result, and wr must not be 0.
        return w*hr/wr;
    }
}
