/*
 * Returns the distribution channel. The config value "config_channel" is used first if it is not
 * empty. Otherwise the installed APK at sourceDir is opened as a zip, and the name of the first
 * entry containing META-INF/channel_ is returned with that prefix removed.
 */
package com.calsavan.reader.utils;

import android.content.Context;
import android.text.TextUtils;

import com.calsavan.reader.config.ConfigService;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ManifestUtil {
    public static final String START_FLAG = "META-INF/channel_";
    private static final String SP_KEY = "device_channel";

    public static String getChannel(Context context) {
        String channel = ConfigService.getStringValue("config_channel");
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        // 未找到渠道文件时返回空串
        channel = "";

        final String path = context.getApplicationInfo().sourceDir;

        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(path);

            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String entryName = entries.nextElement().getName();
                if (entryName.contains(START_FLAG)) {
                    // Example: the entry META-INF/channel_abc yields abc. The break stops at the
                    // first match, so later channel entries are ignored.
                    channel = entryName.replaceAll(START_FLAG, "");
                    break;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The zip is closed in finally on both the success and the error path. A failure while
            // closing is only printed.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return channel;
    }
}
