/*
 * Holds the app's server and web-page addresses as string constants, each built once when the
 * class is first loaded. Most endpoints are HOST plus a fixed path. The search and category
 * endpoints use searchbaseUrl instead, and a few web pages use their own fixed bases. HOST is
 * chosen from the developer URL in AppConstants at load time, and searchbaseUrl is then derived
 * from HOST. Every constant below therefore reflects whichever host was picked at that moment.
 */
package com.calsavan.book.net;

import com.calsavan.book.constansts.AppConstants;
import com.calsavan.book.util.StringUtil;

/**
 * Static initializers run top to bottom, so a field here may only build on fields declared above
 * it; moving a base constant below its users breaks that.
 */
public class NetApi {

    public static final String ImageHost = "";
    /**
     * Never assigned to HOST in this class; it is only reached through searchbaseUrl when a
     * developer URL is set.
     */
    public static final String TEST_HOST = "https://test-biz.storyhub.example";
    public static final String LINE_HOST = "https://biz.storyhub.example";
    public static final String HTTP = "https://";
    public static final String HTTPS = "https://";
    /**
     * Built on HTTPS rather than HOST, so it is an absolute address on an outside service and does
     * not move when HOST changes.
     */
    public static final String WX_GET_ACCESS_TOKEN = HTTPS + "api.weixin.qq.com/sns/oauth2/access_token";
    /**
     * Ends with a slash, so the page paths appended below carry no leading slash; H5baseUrl and
     * share both point at this same base.
     */
    private static final String h5base_online = HTTPS + "www.storyhub.example/";
    public static final String H5baseUrl = h5base_online; //正式
    public static final String share = h5base_online;
    /**
     * Ends with a slash, so whatever is appended becomes a child path under the book detail page.
     */
    public static final String Share_Url = H5baseUrl + "bookdetail/";
    public static final String ANDROID_URL_LOG_OFF_RULAR = H5baseUrl + "logout";
    /**
     * A complete page address on its own host, with a fragment route and a fixed language query;
     * HOST does not affect it.
     */
    public static final String ANDROID_URL_SIGN_IN_RULE = HTTPS + "www.tales.example/#/signIn?lang=en_US";
    /**
     * A bare path with no host; the caller has to put a base in front of it before it can be
     * requested.
     */
    public static final String ANDROID_URL_WELCOME_URL = "/recommend/shelfs?shelfs=APP_WELCOME_HEIYAN";
    /**
     * When StringUtil.isEmpty reports the developer URL empty, this falls back to LINE_HOST;
     * otherwise the developer URL is used as is. A trailing slash on it would double the slash in
     * every path below, since those paths start with one. The field is not final, but assigning it
     * later changes none of the constants below, which were concatenated when the class loaded.
     */
    public static String HOST = StringUtil.isEmpty(AppConstants.getDevUrl()) ? LINE_HOST : AppConstants.getDevUrl();//线上域名
    /**
     * Must stay below HOST because it reads HOST during initialization. With no developer URL,
     * HOST is LINE_HOST and this is LINE_HOST too. With any other developer URL, even one
     * unrelated to TEST_HOST, search calls go to TEST_HOST while the rest go to the developer URL.
     */
    public static final String searchbaseUrl = HOST.equals(LINE_HOST) ? LINE_HOST : TEST_HOST; //线上正式

    /**
     * From here on, each HOST-based constant is HOST joined to a path beginning with a slash.
     */
    public static final String ANDROID_URL_WELCOME_COVER_URL = (HOST + "/book/cdn/firstScreen");
    public static final String ANDROID_URL_POPUP_ADVERTISING = (HOST + "/book/cdn/home/popup");

    public static final String ANDROID_URL_BOOK_MEUN = (HOST + "/book/cdn/menu"); // 书籍菜单

    public static final String ANDROID_URL_GET_SHARE_BOOK = (HOST + "/book/cdn/client/details"); // 分享书籍
    public static final String ANDROID_URL_BOOK_DETAIL = (HOST + "/book/cdn/client/book"); // 书籍信息
    public static final String ANDROID_URL_DARK_STONE_BOOK_DETAIL = (HOST + "/book/cdn/client/book/dark"); //暗石传奇
    public static final String ANDROID_URL_BOOK_STATUS = (HOST + "/user/read/record/status"); // 书籍状态
    public static final String ANDROID_URL_BOOK_CHAPTER = (HOST + "/book/short/client/content"); // 获取章节id
    public static final String ANDROID_URL_READ_HISTORY = (HOST + "/user/read/record/list/forNs"); // 获取阅读记录
    public static final String ANDROID_URL_READ_HISTORY_REMOVE = (HOST + "/user/read/record/del"); // 删除阅读记录
    public static final String ANDROID_URL_READ_RECORD = (HOST + "/user/read/record/add"); // 阅读记录
    public static final String ANDROID_URL_QUERY_OPENED_CHAPTER = (HOST + "/book/core/client/getAdvertiseChapter"); // 获取之前解锁的章节

    public static final String ANDROID_URL_BOOK_SHELF_ADD = (HOST + "/user/user/shelf/add"); // 添加书籍到书架
    public static final String ANDROID_URL_BOOK_SHELF_REMOVE = (HOST + "/user/user/shelf/del"); //删除书架的书
    public static final String ANDROID_URL_BOOK_COLLECT_ADD = (HOST + "/user/user/collect/add"); // 收藏书籍
    public static final String ANDROID_URL_BOOK_COLLECT_DELETE = (HOST + "/user/user/collect/del"); // 取消收藏
    public static final String ANDROID_URL_BOOK_SHELF_RECOMMEND = (HOST + "/user/user/shelf/recommend"); // 书架推荐数据
    public static final String ANDROID_URL_BOOK_SHELF_GET = (HOST + "/user/user/shelf/list"); // 书架数据


    public static final String ANDROID_URL_LOGIN_VERIFY_CODE = (HOST + "/user/auth/mobile/captcha"); // 获取验证码
    public static final String ANDROID_URL_MOBILE_LOGIN = (HOST + "/user/auth/code/login"); // 手机登录
    public static final String ANDROID_URL_PASSWORD_LOGIN = (HOST + "/user/auth/login"); // 账号登入
    public static final String ANDROID_URL_VISITOR_LOGIN = (HOST + "/user/third/auth/visitor/login"); // 游客登录
    public static final String ANDROID_URL_REFRESH_TOKEN = (HOST + "/user/auth/refreshToken"); // 刷新token
    public static final String ANDROID_URL_LOG_OFF = (HOST + "/user/auth/delete"); // 注销
    public static final String ANDROID_URL_LOG_OFF1 = (HOST + "/user/auth/logout"); // 退出登录

    public static final String ANDROID_URL_USER_INFO = (HOST + "/user/account/info"); // 获取用户信息
    public static final String ANDROID_URL_USER_FORGET_PASSWORD = (HOST + "/user/account/pwd/reset"); // 忘记密码
    /**
     * Ends with a slash, so a value appended directly forms the last path segment.
     */
    public static final String ANDROID_URL_USER_PASSWORD_SETTING = (HOST + "/user/account/mobile/pwd/set/"); // 设置密码
    public static final String ANDROID_URL_USER_FIX_NICKNAME = (HOST + "/user/account/username/modify"); // 修改用户名
    public static final String ANDROID_URL_USER_FIX_GENDER = (HOST + "/user/account/gender/modify"); // 修改性别
    public static final String ANDROID_URL_USER_FIX_HEAD = (HOST + "/user/account/icon/save"); // 修改头像
    public static final String ANDROID_URL_USER_BIND_MOBILE = (HOST + "/user/account/bind/mobile"); // 绑定手机号
    public static final String ANDROID_URL_USER_BIND_WX_QQ = (HOST + "/user/third/auth/app/bind"); // 绑定微信和QQ
    public static final String ANDROID_URL_THIRD_LOGIN = (HOST + "/user/third/auth/app/facebook");   //第三方登录

    public static final String ANDROID_GOOGLE_URL_THIRD_LOGIN = (HOST + "/user/third/auth/login/google");   //Google登录

    public static final String WX_GET_APPID = (HOST + "/user/third/auth/cdn/app/wx/info");

    public static final String ANDROID_URL_SELECT_BOOK_LIST = (HOST + "/book/core/pc/open/book/list"); // 选择书架列表
    public static final String ANDROID_URL_CHECK_VERSION = (HOST + "/user/common/cdn/version"); // 版本更新

    public static final String ANDROID_SEARCH = (HOST + "/book/cdn/shelf/searchDiv"); //搜索
    /**
     * Resolves to exactly the same address as ANDROID_SEARCH.
     */
    public static final String ANDROID_SEARCH_SHELF = (HOST + "/book/cdn/shelf/searchDiv"); //搜索书架id

    public static final String ANDROID_LIB_SHELF = (HOST + "/book/cdn/shelf/usershelf"); //书架

    public static final String ANDROID_URL_RECHARGE_ITEM = (HOST + "/consume/core/pay/short/vip/grade"); //充值列表数据;
    /**
     * Ends with a question mark, so query parameters can be appended directly as name=value pairs.
     */
    public static final String ANDROID_URL_RECHARGE_ERRO_LOG = (HOST + "/book/log/request?"); //上传充值日志;
    public static final String ANDROID_URL_PAY_ORDER_GOOGLE = (HOST + "/consume/core/pay/order/google"); //googlePlay下单;
    public static final String ANDROID_URL_PAY_CALL_GOOGLE = (HOST + "/consume/core/pay/call/google"); //googlePlay回调;
    public static final String ANDROID_URL_PAY_ORDER_WX = (HOST + "/consume/core/pay/order/wx"); //微信下单;
    public static final String ANDROID_URL_PAY_ORDER_ZFB = (HOST + "/consume/core/pay/order/ali"); //支付宝下单

    public static final String ANDROID_URL_RECHARGE_HISTORY = (HOST + "/consume/core/pay/list/order"); //充值记录;
    public static final String ANDROID_URL_SHELL_LIST = (HOST + "/consume/core/pay/shell/list");

    public static final String ANDROID_URL_CONSUME_TYPE = (HOST + "/consume/record/list/group/type"); //根据类型消费的书籍的消耗;
    public static final String ANDROID_URL_CONSUME_TYPE_DETAIL = (HOST + "/consume/record/list/group/book"); //根据类型消费的书籍的明细;
    public static final String ANDROID_URL_CONSUME_BOOK_DETAIL = (HOST + "/consume/record/list/book"); //书籍购买明细;


    public static final String ANDROID_URL_AUTO_SUBSCRIBE = (HOST + "/user/read/record/autoSubScribe");//自动订阅;
    public static final String ANDROID_URL_BUY_CHPATER = (HOST + "/consume/book/chapter/buy");//购买章节;
    public static final String ANDROID_URL_BUY_BOOK = (HOST + "/book/core/client/book/buy");//购买书籍;
    /**
     * Built on searchbaseUrl rather than HOST, so when a developer URL is set it targets
     * TEST_HOST.
     */
    public static final String ANDROID_URL_SEARCH = (searchbaseUrl + "/search/query");//搜索书籍
    public static final String ANDROID_URL_GUIYIN = (HOST + "/book/short/tf");
    public static final String ANDROID_SEARCH_HOT= (HOST + "/book/cdn/shelf/search");//热搜搜索



    ///////////////////////////////////分类接口/////////////////////////////////////////////

    public static final String ANDROID_URL_CLASS_LIST = (searchbaseUrl + "/search/sort");//分类(包含tab和二级分类)
    /**
     * The category constants share searchbaseUrl with ANDROID_URL_SEARCH, so all of them switch
     * hosts together.
     */
    public static final String ANDROID_URL_CLASS__DETAIL_TAB = (searchbaseUrl + "/search/conditions");//分类tab对应的详情数据(包含tab)
    public static final String ANDROID_URL_CLASS__SEARCHER = (searchbaseUrl + "/search/all");//分类tab对应的的根据条件搜索数据



    ///////////////////////////////////书架接口/////////////////////////////////////////////

    public static final String ANDROID_URL_HOME_SHELF_TAB = (HOST + "/book/cdn/home/banner");//书架tab(男频女频片段)
    /**
     * This path is a prefix of the banner and popup paths, which add one more segment under the
     * same home section.
     */
    public static final String ANDROID_URL_HOME_SHELF_LIST = (HOST + "/book/cdn/home");//书架--分类以及书的信息
    public static final String ANDROID_URL_HOME_SHELF_MORE = (HOST + "/book/cdn/shelf/rank");//书架--查看更多分类数据

    /**
     * A prefix of the rank, search and usershelf paths, which each add one segment to it.
     */
    public static final String ANDROID_URL_HOME_SHELF = (HOST + "/book/cdn/shelf");//书架die书籍id查询key

    public static final String ANDROID_URL_AUTHOR_BOOK = (HOST + "/book/cdn/author/book");//作者其他书籍

    ///////////////////////////////////预告接口/////////////////////////////////////////////

    public static final String ANDROID_URL_COMING_SOON = (HOST + "/book/coming/soon");//预告列表

    /**
     * The detail, subscribe and remind endpoints all extend the coming-soon list path.
     */
    public static final String ANDROID_URL_COMING_SOON_DETAIL = (HOST + "/book/coming/soon/detail");//预告详情

    public static final String ANDROID_URL_SUBSCRIBE_BOOK = (HOST + "/book/coming/soon/subscribe");//预定书籍

    public static final String ANDROID_URL_CANCEL_SUBSCRIBE_BOOK = (HOST + "/book/coming/soon/cancel/subscribe");//取消预定书籍

    /**
     * Sits under the subscribe path with one more segment, so the two differ only in that final
     * part.
     */
    public static final String ANDROID_URL_GET_SUBSCRIBE_BOOK = (HOST + "/book/coming/soon/subscribe/remind");//推送预定书籍



    ///////////////////////////////////反馈接口/////////////////////////////////////////////
    public static final String ANDROID_URL_FEEDBACK_SUBMIT = (HOST + "/interact/feed/back/submit");//提交反馈
    /**
     * Shares the feedback prefix with the submit endpoint above it.
     */
    public static final String ANDROID_URL_UPLOAD_PHOTO = (HOST + "/interact/feed/back/upload/photo");//上传图片

    public static final String ANDROID_URL_GET_MESSAGE = (HOST + "/interact/comment/coming/soon/list");//获取预告后台消息
    public static final String ANDROID_URL_SEND_MESSAGE = (HOST + "/interact/comment/add");//发送主楼
    public static final String ANDROID_URL_SEND_REPLIED = (HOST + "/interact/reply/add");//发送楼层回复


    ///////////////////////////////////签到接口/////////////////////////////////////////////
    public static final String ANDROID_URL_SIGN_LIST = (HOST + "/user/sign/list");//签到列表金币
    public static final String ANDROID_URL_SIGN_IN_CALENDAR = (HOST + "/user/sign/calendar");//签到日历
    public static final String ANDROID_URL_SUPPLEMENTARY_SIGN_IN = (HOST + "/user/sign/retroactive");//补签
    /**
     * Retroactive signing and normal signing are separate paths under the same sign prefix.
     */
    public static final String ANDROID_URL_SIGN_IN = (HOST + "/user/sign/sign");//签到提交
    public static final String ANDROID_URL_GET_REWARD_LIST = (HOST + "/interact/reward/list");//获取奖励列表
    public static final String ANDROID_URL_GET_REWARD = (HOST + "/interact/reward/get");//领取奖励




    /**
     * Same path as ANDROID_URL_CLASS__SEARCHER but built on HOST. The two give the same address
     * only when HOST is LINE_HOST.
     */
    public static final String ANDROID_URL_BOOK_LIB = (HOST + "/search/all");//书库所有
    /**
     * A plain HOST path with no trailing slash or query, so parameters have to be added by the
     * caller.
     */
    public static final String ANDROID_URL_BOOK_CATEGORY = (HOST + "/book/client/sort/list");

}
