/*
 * Extends WebView so that every constructor passes its context through getFixedContext before
 * reaching the superclass. The same substitution therefore applies whether the view is inflated
 * from XML or built in code. The two four-argument constructors require API 21 or higher.
 */
package com.calsavan.book.view.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class AdoWebView extends WebView {
    @SuppressLint("ObsoleteSdkInt")
    public AdoWebView(@NonNull Context context) {
        super(getFixedContext(context));
    }

    @SuppressLint("ObsoleteSdkInt")
    public AdoWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    @SuppressLint("ObsoleteSdkInt")
    public AdoWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AdoWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AdoWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
    }

    @SuppressLint("ObsoleteSdkInt")
    public static Context getFixedContext(Context context) {
        // This range covers API 21 and 22 only (LOLLIPOP inclusive, M exclusive). There a new
        // context is built from an empty Configuration. On every other level the caller's context
        // is returned unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
