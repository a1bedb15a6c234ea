/*
 * Posts runnables to the main thread through one static Handler bound to the main looper, so it
 * can be called from any thread.
 */
package com.calsavan.book.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler
 */
public class HandlerUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
