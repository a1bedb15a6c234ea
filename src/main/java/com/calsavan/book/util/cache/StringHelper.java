package com.calsavan.book.util.cache;

import com.calsavan.book.application.ReaderApplication;
import com.calsavan.reader.utils.FileUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 接口响应缓存：每个 key（通常是接口地址）一个文件，位于 &lt;cacheDir&gt;/string_cache，
 * 首行为保存时间（毫秒），其后为内容。Clearing the app cache removes it too.
 */
public class StringHelper {
    /**
     * The long literal keeps hours * HOUR in long arithmetic. For example, 24 hours is 86,400,000
     * ms.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    /**
     * @param content the text to keep
     * @param key     the cache key (callers pass the request URL)
     */
    public static void saveCacheString(String content, String key) {
        // Only the first newline separates the timestamp, so the content may itself contain
        // newlines.
        FileUtil.saveFile(getPath(key), System.currentTimeMillis() + "\n" + content);
    }

    /**
     * @param hours the maximum age in hours
     * @return the cached text, or null when there is none or it is older than hours
     */
    public static String loadCacheString(String key, int hours) {
        String data = FileUtil.readFromFile(getPath(key));
        int index = data.indexOf('\n');
        // A missing newline (-1) or an empty first line (0) means there is no usable entry.
        if (index <= 0) {
            return null;
        }
        try {
            long time = Long.parseLong(data.substring(0, index));
            // An age equal to the limit already counts as stale.
            if (System.currentTimeMillis() - time >= hours * HOUR) {
                return null;
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return data.substring(index + 1);
    }

    private static String getPath(String key) {
        String name;
        try {
            // Encoding turns '/' and ':' into %2F and %3A, so a URL becomes one flat file name.
            name = URLEncoder.encode(key, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this branch is a formality.
            name = Integer.toHexString(key.hashCode());
        }
        return new File(new File(ReaderApplication.getContext().getCacheDir(), "string_cache"), name).getAbsolutePath();
    }
}
