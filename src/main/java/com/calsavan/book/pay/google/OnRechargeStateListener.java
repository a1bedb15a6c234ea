/*
 * Callback through which the purchase helper reports each state string.
 */
package com.calsavan.book.pay.google;

import android.app.Activity;

public interface OnRechargeStateListener {

    void onState(Activity activity, String state);

}
