/*
 * Callback for item taps that passes the item object, its position and the tapped view.
 */
package com.calsavan.book.listener;

import android.view.View;

public interface OnItemClickListener {

    void onItemClickListener(Object obj, int position, View view);

}
