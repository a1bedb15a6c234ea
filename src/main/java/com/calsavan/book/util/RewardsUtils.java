/*
 * Keeps the reading time and the 15- and 30-minute reading task flags in ConfigService. The stored
 * time counts only while the saved read_date equals today's date.
 */
package com.calsavan.book.util;

import com.calsavan.book.net.config.Constants;
import com.calsavan.reader.config.ConfigService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 阅读任务状态（Constants 中的 read_date / read_time 等键）
 */
public class RewardsUtils {

    /**
     * 清除阅读时长与阅读任务完成状态（切换账号后重新开始）
     */
    public static void cleanReadTaskStatus() {
        ConfigService.remove(Constants.READ_DATE, Constants.READ_TIME,
                Constants.READ_THE_15_MINUTES_TASK_COMPLETION_STATUS,
                Constants.READ_THE_30_MINUTES_TASK_COMPLETION_STATUS);
    }

    /**
     * 今日阅读时长（秒）；read_date 不是今天时为 0
     */
    public static long getNewDayReadTime() {
        // Locale.US keeps the digits Latin whatever the app language; the comparison matches only
        // a read_date stored in this exact yyyy-MM-dd form.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        if (!today.equals(ConfigService.getStringValue(Constants.READ_DATE))) {
            return 0;
        }
        return ConfigService.getLongValue(Constants.READ_TIME);
    }
}
