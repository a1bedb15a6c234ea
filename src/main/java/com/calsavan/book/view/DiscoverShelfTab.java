package com.calsavan.book.view;

import android.content.Context;

import com.calsavan.book.bean.HomeShelfTab;

/**
 * Tab title of the Discover strip, showing the tab's name.
 */
public class DiscoverShelfTab extends ShelfTab {

    public DiscoverShelfTab(Context context, HomeShelfTab tab) {
        // tab must not be null. Only its name is used.
        super(context, tab.getName());
    }
}
