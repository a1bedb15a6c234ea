package com.calsavan.book.util;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击
 */
public class ViewExtensionUtils {
    private static final long INTERVAL = 500;
    /**
     * One value shared by every caller, so a click anywhere blocks all clicks for 500 ms. It
     * starts at 0.
     */
    private static long lastClickTime;

    /**
     * @return true when called again within 500 ms, i.e. the click should be ignored
     */
    public static boolean preventDuplicateClicks() {
        // elapsedRealtime does not jump when the wall clock is changed.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Makes the view unclickable for 500 ms (called after the click has been handled).
     */
    public static void preventDuplicateClicks(View view) {
        if (view == null) {
            return;
        }
        // Only this view is blocked, independent of lastClickTime.
        view.setClickable(false);
        view.postDelayed(() -> view.setClickable(true), INTERVAL);
    }
}
