/*
 * Runs work either on the RxJava io thread pool or, after a delay, on the main thread through one
 * shared Handler bound to the main looper.
 */
package com.calsavan.book.util;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.schedulers.Schedulers;

/**
 * child: 后台线程执行；mainDelay: 主线程延时执行
 */
public class AppSchedulers {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void child(Runnable runnable) {
        Schedulers.io().scheduleDirect(runnable);
    }

    public static void mainDelay(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
