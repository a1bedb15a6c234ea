/*
 * Persists session data through ConfigService: the login token, the user as a JSON string, the
 * user id, two device ids and the cached recharge list JSON. Each setter saves one key and the
 * matching getter reads it back. UserDao adds bean conversion on top of setUser and setUserId.
 */
package com.calsavan.book.constansts;

import com.calsavan.book.bean.RechargeBean;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.reader.config.ConfigService;

public class UserConstants {
    public static final String USER = "config_user";
    public static final String USER_ID = "config_user_id";
    //登录成功后cookie
    public static final String CONFIG_TOKEN = "config_cookie_string";
    public static final String CONFIG_UDID = "config_udid";
    public static final String WEB_UDID = "web_udid";
    //充值信息
    public static final String RECHARGE_JSON = "short_recharge_json_new";
    public static final String ROOT_TASK = "root_task";
    public static final int  ROOT_TASK_CODE = 0;

    public static void setToken(String token) {
        ConfigService.saveValue(CONFIG_TOKEN, token);
    }

    public static String getToken() {
        return ConfigService.getStringValue(CONFIG_TOKEN);
    }


    /**
     * Expects JSON text; UserDao.saveUserInfo passes a serialized UserInfo.
     */
    public static void setUser(String bean) {
        ConfigService.saveValue(USER, bean);
    }

    public static String getUser() {
        return ConfigService.getStringValue(USER);
    }


    public static void setUserId(String user) {
        ConfigService.saveValue(USER_ID, user);
    }

    public static String getUserId() {
        return ConfigService.getStringValue(USER_ID);
    }


    public static void setUUid(String user) {
        ConfigService.saveValue(CONFIG_UDID, user);
    }

    public static String getUUid() {
        // Both device id getters read an empty string when nothing is stored.
        return ConfigService.getStringValue(CONFIG_UDID, "");
    }

    public static void setWebUUid(String user) {
        ConfigService.saveValue(WEB_UDID, user);
    }

    public static String getWebUUid() {
        return ConfigService.getStringValue(WEB_UDID, "");
    }


    /**
     * The remove methods each clear one key, so dropping the token, user and id takes three calls;
     * the device ids and recharge JSON remain.
     */
    public static void removeToken() {
        ConfigService.remove(CONFIG_TOKEN);
    }

    public static void removeUser() {
        ConfigService.remove(USER);
    }


    public static void removeUserId() {
        ConfigService.remove(USER_ID);
    }

    // 获取充值信息
    public static RechargeBean getRechargeList() {
        // A missing entry reads as an empty string, and any exception from parsing returns null,
        // so callers must handle null.
        String json = ConfigService.getStringValue(RECHARGE_JSON, "");
        try {
            return (RechargeBean) JsonUtil.jsonToBean(json, RechargeBean.class);
        } catch (Exception ex) {
            return null;
        }
    }


    public static void setRechargeJson(String json) {
        ConfigService.saveValue(RECHARGE_JSON, json);
    }

}
