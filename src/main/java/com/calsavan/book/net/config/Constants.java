/*
 * Shared string constants that serve as preference, config and extra keys, header values and fixed
 * server codes across the app; nothing here holds state or runs logic.
 */
package com.calsavan.book.net.config;

public class Constants {
    public static final String HAI_WEN = "CalsaVan_";
    /**
     * Separator string, kept next to the prefix above so the two can be joined into composite
     * names.
     */
    public static final String CHAR_ = "_";
    /**
     * Compared as a string, so it must match a server code exactly, not as a number.
     */
    public static final String CODE_REFRESH_TOKEN = "20066";
    public static final String IP_ENABLE = "IP_ENABLE";
    public static final String OPEN_CHECK_VERSION = "open_check_version";

    /**
     * Key names for passing a book, its chapter and its source between screens or requests.
     */
    public static final String BOOK_ID = "bookId";
    public static final String BOOK_NAME = "bookName";
    public static final String CHAPTER_ID = "chapterId";
    public static final String FROM = "from";

    /**
     * Keys under which the last reading date and the accumulated reading time are stored.
     */
    public static final String READ_DATE = "read_date";
    public static final String READ_TIME = "read_time";
    public static final String USERINFO_FIX_NAME = "fixName";
    public static final String USERINFO_BIND_PHONE = "bindPhone";
    public static final String USERINFO_FIX_NICKNAME = "nickname";
    //图片服务器
    public static final String IMG_SERVER_DOMAIN = "https://img.novelreader.example";
    public static final String ADD_A_BOOK_TO_LIBRARY_DATE = "add_a_book_to_library_date";//将小说添加至书架，最后一次完成时间
    public static final String PURCHASE_COINS_ONCE_DATE = "purchase_coins_once_date";//购买金币至少一次，最后一次完成时间
    /**
     * Each daily task has its own status key, and two tasks also have a last-completion date key
     * above.
     */
    public static final String READ_THE_15_MINUTES_TASK_COMPLETION_STATUS = "read_the_15_minutes_task_completion_status";//阅读15分钟，完成状态
    public static final String READ_THE_30_MINUTES_TASK_COMPLETION_STATUS = "read_the_30_minutes_task_completion_status";//阅读30分钟，完成状态
    public static final String ADD_A_BOOK_TO_LIBRARY_TASK_COMPLETION_STATUS = "add_a_book_to_library_task_completion_status";//将小说添加至书架，完成状态
    public static final String PURCHASE_COINS_ONCE_TASK_COMPLETION_STATUS = "purchase_coins_once_task_completion_status";//购买金币至少一次，完成状态
    /**
     * AddCookiesInterceptor reads this key from ConfigService to fill the ad-channel request
     * header.
     */
    public static final String AD_CHANNEL = "adChannelNew";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String LINK_DATA_STORE = "link_data_store";
    public static final String CONFIG_FOLDER = "haiwen";
    public static final String LANGUAGE_TAG = "language_tag";
    public static final String KEY_READ_RRIVACY = "key_read_privacy";
    public static final String KEY_STATUS_BAR_HEIGHT = "key_status_bar_height";
}
