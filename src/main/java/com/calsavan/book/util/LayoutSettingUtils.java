package com.calsavan.book.util;

import android.view.View;
import android.view.ViewGroup;

public class LayoutSettingUtils {
    /**
     * Sets the view's margins in pixels; views without margin layout params are left as they are.
     */
    public static void setMargin(View view, int left, int top, int right, int bottom) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            // Setting the params again requests a layout, so the new margins take effect.
            view.setLayoutParams(params);
        }
    }
}
