package com.calsavan.book.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * The app's tab strip navigator for a MagicIndicator.
 */
public class AppCommonNavigator extends CommonNavigator {

    /**
     * Behaves as CommonNavigator. The caller sets the adapter and mode.
     */
    public AppCommonNavigator(Context context) {
        super(context);
    }
}
