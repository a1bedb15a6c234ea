/*
 * Holds shared constants: an image server domain, an app id, a response code string, and the key
 * names that other classes pass to ConfigService to store and read settings such as the chosen
 * language and search hints.
 */
package com.calsavan.book.config;

public class ConfigKey {
    public static final String IMG_SERVER_DOMAIN="https://img.example";

    public static final String QQ_APP_ID= "QQ_APP_ID_PLACEHOLDER";

    public static final String APP_OPEN_CHECK_VERSION = "APP_OPEN_CHECK_VERSION";
    public static final String DISCOVER_LIST_VIEW_TIME_INTERVAL = "discover_list_view_time_interval";
    /**
     * DiscoverDao.getSearchHint reads a JSON array of books saved under this key, defaulting to an
     * empty string.
     */
    public static final String APP_SEARCH_EDITTEXT = "APP_SEARCH_EDITTEXT";
    public static final String CODE_REFRESH_TOKEN = "20066";

    // 用户属性
    public static final String USERINFO_FIX_NICKNAME = "nickname";
    public static final String USERINFO_FIX_NAME = "fixName";
    public static final String USERINFO_BIND_PHONE = "bindPhone";

    //所有的配置信息都放到这个文件中保存
    public static final String CONFIG_FOLDER = "haiwen";


    public static final String LOGIN_STATUS_DAY_FIRST_TIME = "login_status_day_first_time";
    public static final String PUSH_TAGS_DAY_FIRST_START_TIME = "push_tags_day_first_start_time";

    public static final String CONFIG_GET_DAY_FIRST_START_TIME= "config_get_day_first_time";

    public static final String KEY_READ_RRIVACY = "key_read_privacy";

    public static final String KEY_STATUS_BAR_HEIGHT = "key_status_bar_height";
    /**
     * AppConstants.setLanguage writes LANGUAGE_TAG and then sets this key to "false"; until that
     * happens getDefaultLanguage reads "true".
     */
    public static final String LANGUAGE_DEFAULT_TAG = "default_language";
    public static final String LANGUAGE_TAG = "language_tag";

    public static final String HOME_SELECT_FRAGMENT_POSITION="home_select_fragment_position";
}
