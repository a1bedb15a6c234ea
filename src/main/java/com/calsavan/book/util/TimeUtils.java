/*
 * Gives the current local time as text; Locale.US keeps the digits Latin under any app language.
 */
package com.calsavan.book.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getFormatDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
