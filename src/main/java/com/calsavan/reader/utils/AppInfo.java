/*
 * Looks up this app's own PackageInfo on each call and returns its version code or name. It gives
 * 0 or an empty string when the lookup throws NameNotFoundException.
 */
package com.calsavan.reader.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用版本信息（来自 PackageManager，即清单中的 versionCode / versionName）
 */
public class AppInfo {

    /**
     * versionCode is deprecated on newer API levels in favour of longVersionCode, and the warning
     * is suppressed here.
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
