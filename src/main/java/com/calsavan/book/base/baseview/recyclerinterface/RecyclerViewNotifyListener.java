/*
 * Single-method callback, notifyUI, taking no arguments and returning nothing.
 */
package com.calsavan.book.base.baseview.recyclerinterface;

public interface RecyclerViewNotifyListener {
    void notifyUI();
}
