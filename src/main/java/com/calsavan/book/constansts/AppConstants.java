/*
 * Static accessors for app-level settings kept in ConfigService: the installed version code, the
 * chosen language and whether it is still the default, a developer switch and URL, stored day and
 * time markers, an H5 day string and a first-open flag. Each getter and setter touches one key,
 * except setLanguage, which writes two.
 */
package com.calsavan.book.constansts;

import android.content.Context;

import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.config.ConfigKey;
import com.calsavan.reader.config.ConfigService;
import com.calsavan.reader.utils.AppInfo;
import com.calsavan.reader.utils.LogUtil;

//应用相关
public class AppConstants {

    /**
     * Private keys that only the day, five-minute and H5 accessors below use.
     */
    private static final String SP_APP_DATA = "app.sp.data.current_day";
    private static final String SP_APP_DATA_FIVE = "app.sp.data.current_five";
    private static final String SP_APP_H5_DATA = "app.sp.h5.data";
    public static final String devSp = "app.sp.dev_setting";
    public static final String devSpurl = "app.sp.dev.url";
    public static final String firstOpen = "app.sp.dev_firstopen";

    public static int getVersionCode() {
        return AppInfo.getVersionCode(ReaderApplication.getContext());

    }

    /**
     * Maps the stored language tag to a locale-style name: "es" and "pt" pass through, "tw"
     * becomes "zh_TW", "in" becomes "en_ID", and anything else, including the unset default "en",
     * becomes "en_US".
     */
    public static String getLanguageName() {
        String language = getLanguage(ReaderApplication.getContext());
        if ("es".equals(language)) {
            return language;
        }
        if ("pt".equals(language)) {
            return language;
        }
        if ("tw".equals(language)) {
            return "zh_TW";
        }
        if ("in".equals(language)) {
            return "en_ID";
        }
        return "en_US";
    }

    public static String getLanguage(Context context) {
        // Falls back to "en" when no tag has been saved.
        String tag = ConfigService.getStringValue(context, ConfigKey.LANGUAGE_TAG, "en");
        LogUtil.loge(">>>>>>>>>获取语言>" + tag);
        return tag;
    }

    public static String getDefaultLanguage(Context context) {
        // Stored as a string, not a boolean: it reads "true" until setLanguage saves "false".
        return ConfigService.getStringValue(context, ConfigKey.LANGUAGE_DEFAULT_TAG, "true");
    }


    public static void setLanguage(Context context, String value) {
        LogUtil.loge(">>>>>>>>>设置语言>" + value);
        ConfigService.setStringValue(context, ConfigKey.LANGUAGE_TAG, value);
        // Marks the language as explicitly set, so getDefaultLanguage returns "false" afterwards.
        ConfigService.setStringValue(context, ConfigKey.LANGUAGE_DEFAULT_TAG, "false");
    }


    public static void setDev(boolean is) {
        ConfigService.saveValue(devSp, is);
    }

    public static boolean getDev() {
        return ConfigService.getBooleanValue(devSp);

    }

    public static void setDevUrl(String url) {
        ConfigService.saveValue(devSpurl, url);
    }

    public static String getDevUrl() {
        return ConfigService.getStringValue(devSpurl);
    }

    public static String getCurrentDay() {
        return ConfigService.getStringValue(SP_APP_DATA);
    }

    public static void setCurrentDay(String day) {
        ConfigService.saveValue(SP_APP_DATA, day);
    }


    public static long getCurrentFiveMinutes() {
        return ConfigService.getLongValue(SP_APP_DATA_FIVE);
    }

    public static void setCurrentFiveMinutes(long mi) {
        ConfigService.saveValue(SP_APP_DATA_FIVE, mi);
    }

    public static String getH5Day() {
        // Returns an empty string when no H5 day has been stored.
        return ConfigService.getStringValue(SP_APP_H5_DATA, "");
    }

    public static void setH5Day(String str) {
        ConfigService.setStringValue(SP_APP_H5_DATA, str);
    }


    public static void setFirstOpen(boolean key) {
        ConfigService.saveValue(firstOpen, key);
    }

    public static boolean getFirstOpen() {
        // Reads true when nothing has been saved, so only setFirstOpen(false) makes it false.
        return ConfigService.getBooleanValue(firstOpen, true);
    }
}
