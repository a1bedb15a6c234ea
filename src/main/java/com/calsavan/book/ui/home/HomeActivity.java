/*
 * Hosts the home screen's three tabs and turns incoming links into a jump straight into the
 * reader. On start, parseAppLink tries, in order, a stored jump left over from a language switch,
 * a deferred Facebook app link, a VIEW intent's data URI, text on the clipboard, and finally a
 * server query for an opened chapter. Every link path ends in checkLanguage, which either opens
 * the reader at once or saves the target and restarts in the link's language. exceptLanguageType
 * and originalLanguage are the state these steps share. It also loads recharge items and hot
 * search words, and drives the library tab's delete mode.
 */
package com.calsavan.book.ui.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.applinks.AppLinkData;
import com.gyf.immersionbar.ImmersionBar;
import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.base.BaseFragmentActivity;
import com.calsavan.book.bean.OpenedChapterBean;
import com.calsavan.book.buriedpoint.AppsFlyerPoint;
import com.calsavan.book.constansts.AppConstants;
import com.calsavan.book.constansts.UserConstants;
import com.calsavan.book.dao.MessageEvent;
import com.calsavan.book.databinding.ActivityMainBinding;
import com.calsavan.book.dialog.AppUpdataVersionDialog;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.ui.home.discover.DiscoverRootFragment;
import com.calsavan.book.ui.home.mine.MineFragment;
import com.calsavan.book.ui.home.shelf.LibraryFragment;
import com.calsavan.book.util.FileStorage;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.LanguageUtils;
import com.calsavan.book.util.PermissionUtils;
import com.calsavan.book.util.ToastUtil;
import com.calsavan.book.util.ViewExtensionUtils;
import com.calsavan.book.views.HomeBottomNavigation;
import com.calsavan.reader.config.ConfigService;
import com.calsavan.reader.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class HomeActivity extends BaseFragmentActivity<ActivityMainBinding> {

    /**
     * Request code this activity handles itself in onRequestPermissionsResult; results with other
     * codes go to the superclass.
     */
    public static final int REQUEST_CODE_PERMISSION = 10001;
    private HomeBottomNavigation homeBottomNavigation;
    private LibraryFragment libraryFragment;
    private final static String TAG = "HomeActivity";
    /**
     * True only while at least one shelf book is checked; set by setDeleteButtonStatus and checked
     * before the delete button acts.
     */
    private boolean isDelete = false;
    /**
     * Language code taken from the latest link ("1", "2", "5" or "8"); defaults to "2", which
     * checkLanguage maps to "en".
     */
    private String exceptLanguageType = "2";
    /**
     * Language in effect when parseAppLink last ran; checkLanguage compares the link's language
     * against it to decide whether a restart is needed.
     */
    private String originalLanguage = "";

    /**
     * Fetches recharge items and stores the response's "data" object as JSON text; a missing
     * "data" or a failed request leaves the stored value as it was.
     */
    public void getRechargeItem() {
        Map<String, Object> params = new HashMap<String, Object>(16);
        new NetModel().doGet(NetApi.ANDROID_URL_RECHARGE_ITEM, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject data = JsonUtil.getJSONObject(jsonObject, "data");
                if (data == null) return;
                UserConstants.setRechargeJson(data.toString());
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starts at 0, so the
     * first back press always shows the toast.
     */
    private long exitTime;

    @Override
    public void initView() {
        // Tab order is Discover, Library, Mine, matching the positions used by clickItem and the
        // HomeBottomNavigation constants. The library fragment is kept in a field for the delete
        // actions.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new DiscoverRootFragment());
        libraryFragment = new LibraryFragment();
        fragmentList.add(libraryFragment);
        fragmentList.add(new MineFragment());
        homeBottomNavigation = viewBinding.homeBottomNavigation;
        homeBottomNavigation.setFragment(R.id.home_fl_content, fragmentList, this);
        getRechargeItem();

        homeBottomNavigation.setOnNagivationClick((pos, view) -> {
        });

        viewBinding.deleteButton.setOnClickListener(v -> {
            // With no books checked the click does nothing. Otherwise it deletes the selection,
            // hides the button and takes the library out of edit mode.
            if (!isDelete) return;
            if(libraryFragment != null){
                libraryFragment.deleteSelectedBooks();
            }
            setDeleteButtonVisibility(false);
            ViewExtensionUtils.preventDuplicateClicks(v);
        });

        // Stores the status bar height on the application object so other screens can read it.
        ReaderApplication.getInstance().setStatusBarHeight(ImmersionBar.getStatusBarHeight(this));
        AppConstants.setFirstOpen(false);
    }

    @Override
    public void initData() {
        // 解析固定深层链接
        parseAppLink();
        // 获取热搜词
        getSearchRecommend();
    }

    /**
     * Reads bookId, chapterId, adChannel and language from the link's query. The ad channel is
     * saved under both "adChannelNew" and "from". A missing language parameter makes
     * exceptLanguageType null, which checkLanguage treats as unknown, so the reader opens at once.
     * No book name is known here, so an empty one is passed.
     */
    private void fbLinkToRead(Uri uri) {
        String bookId, chapterId, adChannel;
        if (uri != null) {
            bookId = uri.getQueryParameter("bookId");
            chapterId = uri.getQueryParameter("chapterId");
            adChannel = uri.getQueryParameter("adChannel");
            exceptLanguageType = uri.getQueryParameter("language");
            ConfigService.saveValue("adChannelNew", adChannel);
            ConfigService.saveValue("from", adChannel);
            checkLanguage(() -> ActivityUtils.goReadActivity(HomeActivity.this, "", bookId, chapterId), "", bookId, chapterId);
        }
    }

    private void parseAppLink() {
        // A pending jump saved before a language restart takes priority; once it is done, no new
        // link is looked up on this run.
        if (checkUnCompleteLinkTask()) {
            return;
        }
        // Captured before any link is handled, so a language set later by changeHeader does not
        // affect the comparison in checkLanguage.
        originalLanguage = AppConstants.getLanguage(this);
        AppLinkData.fetchDeferredAppLinkData(
                this,
                appLinkData -> {
                    // With no deferred link, it falls back to the activity's own intent. Only an
                    // ACTION_VIEW intent carrying a URI counts as a link.
                    if (appLinkData != null) {
                        Uri uri = appLinkData.getTargetUri();
                        if (uri != null) {
                            LogUtil.loge(">>>>>1>>>" + uri);
                            fbLinkToRead(uri);
                        }
                    } else {
                        Intent intent = getIntent();
                        if (intent != null) {
                            String scheme = intent.getAction();
                            Uri uri = intent.getData();
                            if (Intent.ACTION_VIEW.equals(scheme) && uri != null) {
                                LogUtil.loge(">>>>>2>>>" + uri);
                                fbLinkToRead(uri);
                            } else {
                                // 从剪切板获取数据
                                getWindow().getDecorView().post(this::getLinkData);
                                LogUtil.loge(">>>>>3>>>" + uri);
                            }
                        }
                    }
                });
    }

    /**
     * A clipboard link wins. Its element 1 is searched with isJumpRead true, so failures show no
     * toast, and the clipboard is then cleared so the same text is not handled again. Without a
     * clipboard link, the server is asked unless a language-switch jump is still stored.
     */
    private void getLinkData() {
        String[] data = getLinkDataFromClipboard();
        if (data != null) {
            LogUtil.d("app_link_msg", "====aa===");
            // Runs after getLinkDataFromClipboard, which may have set exceptLanguageType from a
            // four-part text. That code becomes the saved app language before the search runs.
            changeHeader();
            searchBook(data[1], true);
            clearClipboard();
        } else {
            boolean isLinkDataStore = ConfigService.getBooleanValue("link_data_store");
            if (!isLinkDataStore) {
                getLinkDataFromServer();
            }
        }
    }

    /**
     * Saves the app language for codes 1, 2, 5 and 8 using the same mapping as checkLanguage. Any
     * other code leaves the language unchanged.
     */
    private void changeHeader() {
        if ("1".equals(exceptLanguageType)) {
            AppConstants.setLanguage(HomeActivity.this, "tw");
        } else if ("2".equals(exceptLanguageType)) {
            AppConstants.setLanguage(HomeActivity.this, "en");
        } else if ("5".equals(exceptLanguageType)) {
            AppConstants.setLanguage(HomeActivity.this, "es");
        } else if ("8".equals(exceptLanguageType)) {
            AppConstants.setLanguage(HomeActivity.this, "in");
        }
    }

    /**
     * Accepts only text containing "CalsaVan_", split on "_". With 3 parts the last one is the
     * web uuid. With 4 parts the last is the language code and the one before it is the uuid; for
     * example "CalsaVan_q_u1_5" gives uuid "u1" and language "5". Any other part count returns
     * null. The caller passes element 1 as the search query.
     */
    @Nullable
    private String[] getLinkDataFromClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (!clipboardManager.hasPrimaryClip()) {
            LogUtil.d("app_link_msg", "====dd===");
            return null;
        } else {
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData == null) {
                LogUtil.d("app_link_msg", "====ff===");
                return null;
            } else {
                // Only the first clip item is read, converted to text whatever its type.
                String data = clipData.getItemAt(0).coerceToText(this).toString();
                if (!TextUtils.isEmpty(data)) {
                    LogUtil.d("app_link_msg", "====ee===" + data);
                    if (data.contains("CalsaVan_")) {
                        String[] split = data.split("_");
                        if (split.length == 3) {
                            UserConstants.setWebUUid(split[split.length - 1]);
                            return split;
                        } else if (split.length == 4) {
                            exceptLanguageType = split[split.length - 1];
                            UserConstants.setWebUUid(split[split.length - 2]);
                            return split;
                        }
                    } else {
                        LogUtil.d("app_link_msg", "====cc===");
                        return null;
                    }
                }
                return null;
            }
        }
    }

    /**
     * Asks the server for a chapter to open. The response's "data" object is compared with the one
     * cached under "IP_ENABLE": an identical response is ignored, so the same chapter is not
     * reopened on every launch.
     */
    public void getLinkDataFromServer() {
        Map<String, Object> param = new HashMap<>(16);
        NetModel.getInstance().doGet(NetApi.ANDROID_URL_QUERY_OPENED_CHAPTER, param, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                boolean isSuccess = JsonUtil.getBoolean(jsonObject, "success");
                JSONObject data = JsonUtil.getJSONObject(jsonObject, "data");
                if (isSuccess && data != null) {
                    JSONObject ipEnablejson = JsonUtil.getJSONObject(jsonObject, "data");
                    OpenedChapterBean openedChapterBean = JsonUtil.jsonToBean(ipEnablejson, OpenedChapterBean.class);

                    String cacheIpEnablejson = ConfigService.getStringValue("IP_ENABLE", "");
                    if (cacheIpEnablejson.equals(ipEnablejson.toString())) {
                        return;
                    }
                    // The ad channel is saved before the language check, so it is stored even when
                    // the jump waits for a restart.
                    ConfigService.saveValue("adChannelNew", openedChapterBean.getAdChannelId() + "");

                    // Converted to text so checkLanguage can match it against its string codes.
                    exceptLanguageType = openedChapterBean.language + "";
                    checkLanguage(() -> {
                        ActivityUtils.goReadActivity(HomeActivity.this, openedChapterBean.getBookName(), openedChapterBean.getBookId(), openedChapterBean.getChapterId());
                        // The response is cached only when the reader actually opens from here.
                        // When a language switch happens instead, the cache is not updated and the
                        // restart path opens the book.
                        ConfigService.saveValue("IP_ENABLE", ipEnablejson.toString());
                    }, openedChapterBean.getBookName(), openedChapterBean.getBookId(), openedChapterBean.getChapterId());
                    LogUtil.d("app_link_msg", "====9===");
                }
            }

            @Override
            public void onFail(String s) {

            }
        });
    }

    /**
     * Maps the link's language code ("1" tw, "2" en, "5" es, "8" in) to a locale. If the code is
     * known and differs from originalLanguage, the target is saved and the app switches language
     * instead of running openReader; the jump then happens through checkUnCompleteLinkTask after
     * the restart. An unknown, null or empty code runs openReader at once in the current language.
     */
    private void checkLanguage(Runnable openReader, String bookName, String bookId, String chapterId) {
        String lan = "";
        if ("1".equals(exceptLanguageType)) {
            lan = "tw";
        } else if ("2".equals(exceptLanguageType)) {
            lan = "en";
        } else if ("5".equals(exceptLanguageType)) {
            lan = "es";
        } else if ("8".equals(exceptLanguageType)) {
            lan = "in";
        }
        if (!TextUtils.isEmpty(lan) && !lan.equals(originalLanguage)) {
            ConfigService.saveValue("link_data_store", true);
            ConfigService.saveValue("bookName", bookName);
            ConfigService.saveValue("bookId", bookId);
            ConfigService.saveValue("chapterId", chapterId);
            LanguageUtils.switchLanguage(lan, HomeActivity.this, HomeActivity.this.getClass());
        } else {
            openReader.run();
        }
    }

    /**
     * Returns true after opening the reader with the book saved by checkLanguage before a restart.
     * The flag is cleared straight away, so the stored jump runs only once.
     */
    private boolean checkUnCompleteLinkTask() {
        boolean isSwitchTask = ConfigService.getBooleanValue("link_data_store");
        if (isSwitchTask) {
            ActivityUtils.goReadActivity(HomeActivity.this, ConfigService.getStringValue("bookName", ""), ConfigService.getStringValue("bookId", ""), ConfigService.getStringValue("chapterId", ""));
            ConfigService.saveValue("link_data_store", false);
            return true;
        }
        return false;
    }

    /**
     * Replaces the primary clip with an empty plain-text clip. Any exception from the clipboard
     * service is logged and ignored.
     */
    void clearClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                ClipData clipData = ClipData.newPlainText(null, null);
                clipboardManager.setPrimaryClip(clipData);
            } catch (Exception e) {
                LogUtil.d(TAG, "clearClipboard: exception>>" + e.getMessage());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that parseAppLink's getIntent sees the new one rather than
        // the launch intent.
        setIntent(intent);
        handleScheme(intent);
        parseAppLink();
    }

    /**
     * The extra defaults to -1, meaning no tab was requested; any other value selects that tab
     * position.
     */
    private void handleScheme(Intent intent) {
        int index = intent.getIntExtra("home_select_fragment_position", -1);
        if (index != -1) {
            clickItem(index);
        }
    }

    /**
     * Does nothing when called before initView has set up the navigation.
     */
    public void clickItem(int index) {
        if (homeBottomNavigation != null) {
            homeBottomNavigation.setCurrIndex(index);
        }
    }

    @Override
    public ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(layoutInflater);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Maps bus events to tabs: BOOK_SHELF_MORE_ADD opens Discover, BOOK_SHELF opens Library
        // and MINE opens Mine. Other types are ignored.
        int type = messageEvent.type;
        if (type == MessageEvent.BOOK_SHELF_MORE_ADD) {
            clickItem(HomeBottomNavigation.DISCOVER);
        } else if (type == MessageEvent.BOOK_SHELF) {
            homeBottomNavigation.setCurrIndex(HomeBottomNavigation.LIBRARY);
        } else if (type == MessageEvent.MINE) {
            homeBottomNavigation.setCurrIndex(HomeBottomNavigation.MINE);
        }
    }

    @Override
    protected boolean setToolBarVisible() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus so onMessageEvent is no longer delivered to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Compares the server's version number with the local version code. Whether an update exists
     * is stored under "APP_OPEN_CHECK_VERSION". For example, server 12 against local 11 stores
     * true and shows the dialog. The dialog can be dismissed only when "force" is 0, and its
     * button opens this package's store listing.
     */
    private void checkVersionUpdate() {
        NetModel.getInstance().doGet(NetApi.ANDROID_URL_CHECK_VERSION, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                boolean isSuccess = JsonUtil.getBoolean(jsonObject, "success");
                if (isSuccess) {
                    JSONObject data = JsonUtil.getJSONObject(jsonObject, "data");
                    if (data != null) {
                        int force = JsonUtil.getInt(data, "force");
                        String comment = JsonUtil.getString(data, "comment");
                        int version = JsonUtil.getInt(data, "version");
                        int localVersion = AppConstants.getVersionCode();
                        ConfigService.saveValue("APP_OPEN_CHECK_VERSION", version > localVersion);
                        if (version > localVersion) {
                            AppUpdataVersionDialog dialog = new AppUpdataVersionDialog(HomeActivity.this);
                            dialog.setContent(comment);
                            dialog.setCancela(force == 0);
                            dialog.setDeleteOnClickListener(v -> {
                                ActivityUtils.openGooglePlay(HomeActivity.this, HomeActivity.this.getPackageName());
                                ViewExtensionUtils.preventDuplicateClicks(v);
                            });
                            dialog.show();
                        }
                    }
                }

            }

            @Override
            public void onFail(String s) {

            }
        });

    }

    /**
     * Stores the hot search words array as JSON text under "APP_SEARCH_EDITTEXT" and posts
     * BOOK_SEARCH_RECOMMEND so subscribers reload it. An empty or missing array leaves the stored
     * words unchanged and posts nothing.
     */
    private void getSearchRecommend() {
        NetModel.getInstance().doGet(NetApi.ANDROID_SEARCH, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                boolean isSuccess = JsonUtil.getBoolean(jsonObject, "success");
                if (isSuccess) {
                    JSONObject data = JsonUtil.getJSONObject(jsonObject, "data");
                    if (data != null) {
                        JSONArray searchRecommendJsonArr = JsonUtil.getJSONArray(data, "content");
                        if (searchRecommendJsonArr != null && searchRecommendJsonArr.length() > 0) {
                            try {
                                ConfigService.saveValue("APP_SEARCH_EDITTEXT", searchRecommendJsonArr.toString());
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.BOOK_SEARCH_RECOMMEND, null));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(String s) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // The udid is read from file into preferences only when none of the requested
            // permissions are still lacking.
            if (!PermissionUtils.lacksPermissions(permissions)) {
                FileStorage.readFileUdidToSp();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 2000 ms exit the app. For example, a press at 0 ms shows the
            // toast, then a press at 1500 ms finishes the activity and ends the process; a second
            // press at 2500 ms only shows the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.showToast(getResources().getString(R.string.press_again_to_exit));
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Records the query with AppsFlyerPoint, then asks the server which book the query points to
     * and opens it through checkLanguage. When isJumpRead is true, a failed request, a missing
     * "data" object or a parse error stays silent; when false, each of these shows the find-books
     * tip. A response with success false shows nothing either way.
     */
    private void searchBook(String query, boolean isJumpRead) {
        AppsFlyerPoint.search(query);
        Map<String, Object> params = new HashMap<>(16);
        params.put("queryString", query);
        new NetModel().doGet(NetApi.ANDROID_URL_GUIYIN, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                boolean isSuccess = JsonUtil.getBoolean(jsonObject, "success");
                if (isSuccess) {
                    JSONObject data = JsonUtil.getJSONObject(jsonObject, "data");
                    if (data != null) {
                        try {
                            OpenedChapterBean openedChapterBean = JsonUtil.jsonToBean(JsonUtil.getJSONObject(jsonObject, "data"), OpenedChapterBean.class);
                            ConfigService.saveValue("adChannelNew", openedChapterBean.getAdChannelId() + "");
                            checkLanguage(() -> ActivityUtils.goReadActivity(HomeActivity.this, openedChapterBean.getBookName(), openedChapterBean.getBookId(), openedChapterBean.getChapterId()), openedChapterBean.getBookName(), openedChapterBean.getBookId(), openedChapterBean.getChapterId());
                            LogUtil.d("app_link_msg", "====9===");
                        } catch (Exception e) {
                            if (!isJumpRead) {
                                ToastUtil.showToast(getString(R.string.find_books_quickly_tips));
                            }
                        }
                    } else {
                        if (!isJumpRead) {
                            ToastUtil.showToast(getString(R.string.find_books_quickly_tips));
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                if (!isJumpRead) {
                    ToastUtil.showToast(getString(R.string.find_books_quickly_tips));
                }
            }
        });
    }

    /**
     * Shows or hides the delete bar and puts the library fragment into or out of edit mode to
     * match.
     */
    public void setDeleteButtonVisibility(boolean visibility) {
        viewBinding.deleteButton.setVisibility(visibility ? View.VISIBLE : View.GONE);
        if(libraryFragment != null){
            libraryFragment.setEditStatus(visibility);
        }
    }

    /**
     * Sets the label from the checked count: 0 shows the plain delete text, and 3 shows that text
     * followed by " （3)".
     */
    public void setDeleteButtonStatus(int checkBookCount) {
        isDelete = checkBookCount > 0;
        if (checkBookCount == 0) {
            viewBinding.deleteContent.setText(getResources().getString(R.string.str_delete));
        } else {
            viewBinding.deleteContent.setText(getResources().getString(R.string.str_delete) + " （" + checkBookCount + ")");
        }
    }

    private void setFindBooksQuicklyDialogStatue(boolean isVisible) {
    }

}
