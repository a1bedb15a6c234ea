package com.calsavan.book.util;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.calsavan.book.application.ReaderApplication;

public class ToastUtil {
    /**
     * Short toast on the application context; from another thread it is posted to the main thread.
     * Empty text is ignored.
     */
    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Toasts are shown only on the main thread. Other threads re-enter this method there
        // through HandlerUtils.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ReaderApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            HandlerUtils.post(() -> showToast(msg));
        }
    }
}
