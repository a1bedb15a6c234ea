package com.calsavan.book.util;

import android.content.Context;

import com.calsavan.book.application.ReaderApplication;
import com.calsavan.reader.utils.FileUtil;

import java.io.File;

/**
 * 清除缓存
 */
public class CacheUtil {

    /**
     * Empties the app's internal cache directory and, when mounted, the external one (Glide's disk
     * cache lives there).
     */
    public static void clearAllCache(Context context) {
        // StringHelper's string_cache lives under the internal cache directory, so cached
        // responses are removed too.
        FileUtil.deleteFileUnderDir(context.getCacheDir().getAbsolutePath());
        if (ReaderApplication.getInstance().isSdcardExisting()) {
            File externalCacheDir = context.getExternalCacheDir();
            // getExternalCacheDir returns null when shared storage is unavailable, even after the
            // sdcard check has passed.
            if (externalCacheDir != null) {
                FileUtil.deleteFileUnderDir(externalCacheDir.getAbsolutePath());
            }
        }
    }
}
