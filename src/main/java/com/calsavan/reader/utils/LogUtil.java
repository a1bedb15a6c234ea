/*
 * Wraps android.util.Log so that nothing is printed unless debug has been switched on. debug
 * starts as false. Each loge/logd/logi/logw call captures a stack trace. getMethodNames stores the
 * caller's file, method and line in shared static fields, and createLog then reads them. These two
 * steps must run in that order within one call. json pretty-prints JSON inside a box drawn by
 * printLine. e splits long messages into several log lines.
 */
package com.calsavan.reader.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log工具，类似android.util.Log。
 * logd、logi、logw、loge 打印对应的Log日志，并附带调用处的方法名、文件名和行号
 * <p>
 * 可以随时开关日志
 * setDebug(true/false)
 */
public class LogUtil {
    private static final String TAG = "LogUtil-->";
    /**
     * These fields are overwritten on every logging call, so they are only meaningful between
     * getMethodNames and createLog.
     */
    private static String methodName;
    private static int lineNumber;
    private static String className;
    public final static String LINE_SEPARATOR = System.getProperty("line.separator");
    public static boolean debug;

    private static String createLog(String log) {
        return methodName + ":  ("
                + className + ":" + lineNumber + ")  "
                + log;
    }

    private static void getMethodNames(StackTraceElement[] sElements) {
        // Index 0 is the logging method that created the Throwable, so index 1 is the code that
        // called it. className actually holds the file name.
        className = sElements[1].getFileName();
        methodName = sElements[1].getMethodName();
        lineNumber = sElements[1].getLineNumber();
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void logi(String tag, String log) {
        if (!debug) return;
        getMethodNames(new Throwable().getStackTrace());
        Log.i(TAG + className, createLog(log));
    }

    public static void logd(String log) {
        if (!debug) return;
        getMethodNames(new Throwable().getStackTrace());
        Log.d(TAG, createLog(log));
    }

    public static void logd(String tag, String log) {
        if (!debug) return;
        getMethodNames(new Throwable().getStackTrace());
        Log.d(TAG, createLog(log));
    }

    public static void loge(String log) {
        if (!debug) return;
        // A null message is dropped before the stack trace is built, so nothing is printed for it.
        if (log == null) return;
        getMethodNames(new Throwable().getStackTrace());
        Log.e(TAG + className, createLog(log));
    }

    public static void loge(String tag, String log) {
        if (!debug) return;
        if (log == null) return;
        getMethodNames(new Throwable().getStackTrace());
        Log.e(TAG + className + tag, createLog(log));
    }

    public static void logw(String tag, String log) {
        if (!debug) return;
        getMethodNames(new Throwable().getStackTrace());
        Log.w(TAG + className, createLog(log));
    }

    public static void json(String json) {
        if (!debug) return;
        // Input that starts with { or [ is reformatted with a 4-space indent. Malformed JSON keeps
        // its original text because the exception is swallowed. Other input is printed as is.
        if (json.startsWith("{")) {
            try {
                json = new JSONObject(json).toString(4);//最重要的方法，就一行，返回格式化的json字符串，其中的数字4是缩进字符数
            } catch (JSONException e) {

            }
        } else if (json.startsWith("[")) {
            try {
                json = new JSONArray(json).toString(4);
            } catch (JSONException e) {
            }
        }
        String tag = TAG;
        printLine(tag, true);
        // A fixed "headString" line is added first. The text is then split on the line separator,
        // so each JSON line becomes its own log entry inside the border.
        json = "headString" + LINE_SEPARATOR + json;
        String[] lines = json.split(LINE_SEPARATOR);//一行一行的输出
        for (String line : lines) {
            Log.d(tag, "║ " + line);
        }
        printLine(tag, false);
    }

    public static void printLine(String tag, boolean isTop) {
        if (isTop) {
            Log.d(tag, "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        } else {
            Log.d(tag, "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        }
    }

    public static void i(String tag, String info) {
        if (!debug) return;
        // Appending "" turns a null info into the text "null" rather than passing null to Log.
        Log.i(TAG + tag, info + "");
    }

    public static void d(String tag, String info) {
        if (!debug) return;
        Log.d(TAG + tag, info + "");
    }

    public static void e(String tag, String info) {
        if (!debug) return;
        if (info == null) {
            return;
        } else {
            // Messages up to 2048 characters are logged in one call. Example: a 5000-character
            // message is printed as 2048, 2048 and then the remaining 904 characters.
            int max_str_length = 2048;
            if (info.length() <= max_str_length) {
                Log.e(TAG + tag, info);
            } else {
                // 超过长度时分段输出
                for (; ; ) {
                    if (info.length() <= max_str_length) {
                        break;
                    }
                    String show = info.substring(0, max_str_length);
                    info = info.substring(max_str_length);
                    Log.e(TAG + tag, show);
                }

                // 剩余部分
                Log.e(TAG + tag, info);
            }
        }
    }

    public static void w(String tag, String info) {
        if (!debug) return;
        Log.w(TAG + tag, info + "");
    }
}
