package com.calsavan.book.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 工具：读取时对 null 对象与缺失字段返回默认值（""、false、0、null），不抛异常
 */
public class JsonUtil {
    /**
     * Gson is thread-safe, so one shared instance serves every call.
     */
    private static final Gson gson = new Gson();

    /**
     * "" when the key is missing or JSON null.
     */
    public static String getString(JSONObject json, String key) {
        // isNull is true both for a missing key and for JSON null. optString alone would turn JSON
        // null into the text "null".
        if (json == null || json.isNull(key)) {
            return "";
        }
        return json.optString(key, "");
    }

    public static boolean getBoolean(JSONObject json, String key) {
        // optBoolean also accepts the strings "true" and "false". Any other value gives false.
        return json != null && json.optBoolean(key, false);
    }

    public static int getInt(JSONObject json, String key) {
        // Doubles are truncated and numeric strings are parsed. For example, 3.9 gives 3, and
        // anything else gives 0.
        return json == null ? 0 : json.optInt(key, 0);
    }

    public static JSONObject getJSONObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }

    public static JSONObject getJSONObject(JSONArray array, int index) {
        return array == null ? null : array.optJSONObject(index);
    }

    /**
     * Null when the text is empty or not a JSON object.
     */
    public static JSONObject getJSONObject(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONArray getJSONArray(JSONObject json, String key) {
        return json == null ? null : json.optJSONArray(key);
    }

    public static String getMessage(JSONObject json) {
        return getString(json, "message");
    }

    public static boolean getSuccess(JSONObject json) {
        return getBoolean(json, "success");
    }

    /**
     * @param json a JSON String, or an object whose toString() is JSON (JSONObject)
     * @return null for null or empty input; malformed JSON throws Gson's JsonSyntaxException
     */
    public static <T> T jsonToBean(Object json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        // toString covers both a String and a JSONObject.
        String text = json.toString();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return gson.fromJson(text, clazz);
    }

    /**
     * An empty list for a null array.
     */
    public static <T> ArrayList<T> jsonToArrayListBean(JSONArray array, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            // JSON null elements are skipped, so the list can be shorter than the array. For
            // example, [{...}, null] gives one bean.
            if (item != null && item != JSONObject.NULL) {
                // Each element is turned back into JSON text so Gson can map it to clazz.
                list.add(gson.fromJson(item.toString(), clazz));
            }
        }
        return list;
    }

    public static String beanToJson(Object bean) {
        // A null bean gives the text "null".
        return gson.toJson(bean);
    }
}
