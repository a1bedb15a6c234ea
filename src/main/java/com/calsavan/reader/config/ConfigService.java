/*
 * Static wrapper around one SharedPreferences file named by Constants.SPF_CONFIG_KEY, with one
 * shared editor and typed getters that fall back to defaults. init must run before the getters and
 * the setters that take no context, because those use the static fields directly. The two string
 * methods that take a context open the file themselves when it is not loaded yet. Writes go
 * through saveValue, which commits synchronously, or saveValueAsync, which applies in the
 * background.
 */
package com.calsavan.reader.config;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigService {

    /**
     * One editor is shared by every writer, so edits pending from one call are flushed by the next
     * commit or apply.
     */
    private static android.content.SharedPreferences.Editor editor;
    private static SharedPreferences sharedPreference;

    public static void init(Context context) {
        sharedPreference = context.getSharedPreferences(Constants.SPF_CONFIG_KEY,
                Context.MODE_PRIVATE);
        editor = sharedPreference.edit();
    }

    public static String getStringValue(String key,String defaultString) {
        return getSharedPreference().getString(key, defaultString);
    }

    public static String getStringValue(Context context,String key,String defaultString) {
        // When init has not run, the file is opened just for this read and kept in a local, while
        // the new editor replaces the static one.
        SharedPreferences preferences= getSharedPreference();
        if (preferences==null){
            preferences = context.getSharedPreferences(Constants.SPF_CONFIG_KEY,
                    Context.MODE_PRIVATE);
            editor = preferences.edit();
        }
        return preferences.getString(key, defaultString);
    }

    public static void setStringValue(Context context,String key,String value) {
        // Unlike the reading variant, this keeps the opened preferences in the static field, so
        // later calls reuse it.
        if (sharedPreference==null){
            sharedPreference = context.getSharedPreferences(Constants.SPF_CONFIG_KEY,
                    Context.MODE_PRIVATE);
            editor = sharedPreference.edit();
        }
         saveValue(key, value);
    }

    public static String getStringValue(String key) {
        return getStringValue(key, "");
    }

    public static void setStringValue(String key,String value) {
        saveValue(key, value);
    }

    public static int getIntValue(String key, int defValue) {
        return getSharedPreference().getInt(key, defValue);
    }

    public static int getIntValue(String key) {
        return getIntValue(key, 0);
    }

    /**
     * The int default is widened to float; for example, getFloatValue(key) returns 0.0f when the
     * key is absent.
     */
    public static float getFloatValue(String key, int defValue) {
        return getSharedPreference().getFloat(key, defValue);
    }

    public static float getFloatValue(String key) {
        return getFloatValue(key, 0);
    }

    public static boolean getBooleanValue(String key, boolean defValue) {
        return getSharedPreference().getBoolean(key, defValue);
    }

    public static boolean getBooleanValue(String key) {
        return getBooleanValue(key, false);
    }

    /**
     * Any exception from the read, such as a ClassCastException when the key holds a value that is
     * not a long, yields 0.
     */
    public static long getLongValue(String key) {
        long result = 0;
        try {
            result = getSharedPreference().getLong(key, 0);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * The typed put is chosen by the value's runtime class; anything that is not an Integer, Long,
     * Boolean or Float is cast to String, and a null value also takes the String branch.
     */
    public static void saveValue(String key, Object value) {
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, (String) value);
        }
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public static void saveValueAsync(String key, Object value) {
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply updates memory at once and writes to disk in the background, with no result
        // reported.
        editor.apply();
    }

    /**
     * All the given keys are removed in a single commit, and passing no keys still commits.
     */
    public static void remove(String... keys) {
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }

    public static SharedPreferences getSharedPreference() {
        return sharedPreference;
    }

    /**
     * Returns the same static instance as the overload with no arguments, which is null until init
     * or a context-taking setter has run.
     */
    public static SharedPreferences getSharedPreference(Context context){
        return  sharedPreference;
    }
}
