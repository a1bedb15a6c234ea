package com.calsavan.book.util;

import android.content.Context;
import android.os.Environment;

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
        FileUtil.deleteFileUnderDir(context.getCacheDir().getAbsolutePath());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) {
                FileUtil.deleteFileUnderDir(externalCacheDir.getAbsolutePath());
            }
        }
    }
}
