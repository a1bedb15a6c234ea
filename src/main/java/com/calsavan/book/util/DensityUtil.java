/*
 * Converts between dp and pixels using the display density, reads dimension resources as pixel
 * sizes and reports the default display's width and height. The overloads without a Context use
 * the ReaderApplication instance.
 */
package com.calsavan.book.util;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.calsavan.book.application.ReaderApplication;

/**
 * dp 与 px 转换及屏幕尺寸的工具类
 */
public class DensityUtil {

    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 10dp at
        // density 2.75 gives 27.5 + 0.5, stored as 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The same rounding applies on the way back: 100px at density 2.75 is about 36.36, which
        // becomes 36.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
     */
    public static int dip2px(int dpValue) {
        final float scale = ReaderApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int DimensionPixe(int id) {
        return ReaderApplication.getInstance().getResources().getDimensionPixelSize(id);
    }

    public static int DimensionPixe(Context context, int id){
        return context.getResources().getDimensionPixelSize(id);
    }

    public static int getScreenWidth(){
        WindowManager windowManager = (WindowManager) ReaderApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        // Both screen size methods return 0 when no WindowManager is available.
        int w=0;
        if (windowManager!=null){
            Display display = windowManager.getDefaultDisplay();
            w= display.getWidth();
        }
        return w;
    }

    public static  int getScreenHeight(){
        WindowManager windowManager = (WindowManager) ReaderApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        int h=0;
        if (windowManager!=null){
            Display display = windowManager.getDefaultDisplay();
            h=display.getHeight();
        }
        return h;

    }

}
