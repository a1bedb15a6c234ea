/*
 * Runs a callback once after a delay in milliseconds by posting it to a Handler bound to the
 * calling thread's Looper.
 */
package com.calsavan.book.util;

import android.os.Handler;

public class DelayToolUtils {

    public static void timeUpThen(Long times, TimeArrives timeArrives) {

        Handler handler = new Handler();
        handler.postDelayed(() -> {
            timeArrives.doSomething();
        }, times);

    }

    public interface TimeArrives {
        void doSomething();
    }

}
