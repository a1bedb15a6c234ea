/*
 * Key strings for ConfigService: the name of the preferences file plus keys for notification,
 * login, theme, channel and product settings. The values are plain strings, so renaming one makes
 * data saved under the old key unreachable.
 */
package com.calsavan.reader.config;

public class Constants {

    public static final String SPF_CONFIG_KEY = "spf_config_key"; // ConfigService 用的SharedPreferences 文件名
    public final static String LOCAL_NOTIFY = "local_notify"; // 本地推送开关

    public static final String KEY_LOGIN_REMEMBER = "key_login_remember"; // 记住登录

    /**
     * 是否跟随系统主题模式
     */
    public static final String IS_SYSTEM_THEME_MODE = "is_system_theme_mode";

    /**
     * 用户选择当前是否是黑夜模式
     */
    public static final String IS_DARK_MODE = "is_dark_mode";

    public final static String CONFIG_CHANNEL = "config_channel"; //后台配置的渠道
    public final static String DEFAULT_PRODUCT_ID = "default_product_id"; //默认产品Id

}
