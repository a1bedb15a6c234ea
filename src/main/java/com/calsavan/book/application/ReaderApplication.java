package com.calsavan.book.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import com.calsavan.book.bean.UserInfo;
import com.calsavan.book.config.ConfigKey;
import com.calsavan.book.constansts.AppConstants;
import com.calsavan.book.constansts.UserConstants;
import com.calsavan.book.dao.MessageEvent;
import com.calsavan.book.dao.UserDao;
import com.calsavan.book.enum_type.EnumLocalTType;
import com.calsavan.book.service.RootService;
import com.calsavan.book.util.ActivityManagerUtils;
import com.calsavan.book.util.LanguageUtils;
import com.calsavan.reader.LibApplication;
import com.calsavan.reader.config.ConfigService;
import com.calsavan.reader.config.Constants;
import com.calsavan.reader.utils.ManifestUtil;
import com.facebook.FacebookSdk;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用入口：初始化配置、登录状态、夜间模式等全局状态。
 */
public class ReaderApplication extends Application {
    /**
     * UserInfo.loginType of a visitor account (the answer of /user/third/auth/visitor/login). No
     * code names the values, so 0 is the choice made here; Facebook and Google accounts must carry
     * a non-zero loginType.
     */
    public static final int LOGIN_TYPE_VISITOR = 0;

    /**
     * Null until onCreate runs, so code that runs earlier, such as content providers, must not
     * call getInstance().
     */
    private static ReaderApplication instance;
    /**
     * Only one refresh-token request at a time (see DefaultObserver.refreshToken).
     */
    private static boolean allowRefresh = true;

    private String subtype;

    public static ReaderApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any init call below, since getInstance() and getContext() return null until
        // here.
        instance = this;
        // Must come before the config store is read below for the language and night mode.
        ConfigService.init(this);
        // Before any getBaseFile() call, which takes the root path from
        // LibApplication.getInstance().
        LibApplication.onCreate(this);
        ActivityManagerUtils.init(this);
        // facebook-core's auto-init content provider is not merged here, so the SDK is started by
        // hand before LoginManager or AppLinkData are used. The app id and client token come from
        // the manifest meta-data com.facebook.sdk.ApplicationId / com.facebook.sdk.ClientToken.
        FacebookSdk.sdkInitialize(this);
        // A language the user picked survives a restart.
        if ("false".equals(AppConstants.getDefaultLanguage(this))) {
            LanguageUtils.applyLanguage(this, AppConstants.getLanguage(this));
        }
        // 夜间模式：空串表示跟随系统，否则为 "true"/"false"（BackGroundModeActivity 保存）
        String darkMode = ConfigService.getStringValue(Constants.IS_DARK_MODE, "");
        if (TextUtils.isEmpty(darkMode)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else {
            // Any value other than "true" (case ignored) turns night mode off.
            AppCompatDelegate.setDefaultNightMode(Boolean.parseBoolean(darkMode) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        }
        // 未登录时以游客身份登录
        if (!isLogin()) {
            Intent work = new Intent();
            work.putExtra(UserConstants.ROOT_TASK, UserConstants.ROOT_TASK_CODE);
            RootService.enqueueWork(this, work);
        }
    }

    /**
     * Logged in = a user id is stored (visitor accounts included). The session token is saved
     * separately, from the response header, by CookieUtils.
     */
    public boolean isLogin() {
        // A null or empty id counts as logged out.
        return !TextUtils.isEmpty(UserConstants.getUserId());
    }

    /**
     * A visitor is a stored user whose loginType is {@link #LOGIN_TYPE_VISITOR}.
     */
    public boolean isVisitorLogin() {
        return UserDao.getInstance().getUserInfo().getLoginType() == LOGIN_TYPE_VISITOR;
    }

    /**
     * 保存登录用户；notify 为 true 时发送 local_notify（type 9）通知 MineFragment 刷新。
     */
    public void login(UserInfo userInfo, boolean notify) {
        // Saved before the broadcast and the shelf event, so their receivers read the new user.
        UserDao.getInstance().saveUserInfo(userInfo);
        if (notify) {
            sendLocalNotify(EnumLocalTType.LOGIN);
        }
        // 书架、阅读历史属于账号，换账号后重新加载
        refreshBookShelf();
    }

    /**
     * 清除令牌与用户信息，发送 local_notify（type 8）。Synchronous (commit), since callers may exit
     * the process right after.
     */
    public void logout() {
        // All three are cleared; removing the user id is what makes isLogin() false.
        UserConstants.removeToken();
        UserConstants.removeUser();
        UserConstants.removeUserId();
        sendLocalNotify(EnumLocalTType.LOGOUT);
        refreshBookShelf();
    }

    /**
     * MineFragment registers a plain receiver for "local_notify" and reads the int extra "type".
     */
    private void sendLocalNotify(EnumLocalTType type) {
        Intent intent = new Intent(Constants.LOCAL_NOTIFY);
        // Delivery is limited to this app's receivers.
        intent.setPackage(getPackageName());
        intent.putExtra("type", type.getValue());
        sendBroadcast(intent);
    }

    /**
     * 通知书架和阅读历史重新加载（MessageEvent.BOOK_SHELF_REFRESH = 1005）
     */
    public void refreshBookShelf() {
        EventBus.getDefault().post(new MessageEvent(MessageEvent.BOOK_SHELF_REFRESH, null));
    }

    /**
     * 保存并应用夜间模式
     */
    public void setDarkMode(boolean isDarkMode) {
        // Stored as "true" or "false", the form onCreate parses. Nothing here stores the empty
        // value, so following the system only comes back once the key is cleared.
        ConfigService.saveValue(Constants.IS_DARK_MODE, isDarkMode + "");
        AppCompatDelegate.setDefaultNightMode(isDarkMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * Whether the given context currently shows the night theme.
     */
    public static boolean getDarkModeStatus(Context context) {
        // Reads the context's current configuration, not the saved setting, so in follow-system
        // mode it reports the system state.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isAllowRefresh() {
        return allowRefresh;
    }

    public static void setAllowRefresh(boolean allow) {
        allowRefresh = allow;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both give false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isSdcardExisting() {
        // Only MEDIA_MOUNTED counts; a read-only mount counts as not existing.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Measured by HomeActivity and kept in the config store, so screens opened before it still
     * get the last value.
     */
    public int getStatusBarHeight() {
        return ConfigService.getIntValue(ConfigKey.KEY_STATUS_BAR_HEIGHT);
    }

    public void setStatusBarHeight(int height) {
        ConfigService.saveValue(ConfigKey.KEY_STATUS_BAR_HEIGHT, height);
    }

    /**
     * 应用文件根目录 &lt;filesDir&gt;/calsavan
     */
    public String getBasePath() {
        return getBaseFile().getAbsolutePath();
    }

    /**
     * 某本书的章节缓存目录
     */
    public String getBasePath(String bookId) {
        // Example: bookId "123" gives <base>/123.
        return getBasePath() + File.separator + bookId;
    }

    /**
     * The base directory, created when missing.
     */
    public File getBaseFile() {
        // The path is read from LibApplication on every call, so LibApplication.onCreate must
        // already have run.
        File file = new File(LibApplication.getInstance().getBasePath());
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * The app's channel (ManifestUtil), appended to the User-Agent; read once.
     */
    public String getSubtype() {
        // Cached per instance. A null channel is not cached and is looked up again on the next
        // call.
        if (subtype == null) {
            subtype = ManifestUtil.getChannel(this);
        }
        return subtype;
    }
}
