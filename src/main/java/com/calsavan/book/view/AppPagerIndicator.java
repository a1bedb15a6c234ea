package com.calsavan.book.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The app's tab underline: a MagicIndicator line indicator configured by the caller.
 */
public class AppPagerIndicator extends LinePagerIndicator {

    /**
     * LinePagerIndicator defaults apply until the caller sets colours and sizes.
     */
    public AppPagerIndicator(Context context) {
        super(context);
    }
}
