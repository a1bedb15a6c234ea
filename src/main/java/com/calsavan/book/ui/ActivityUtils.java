/*
 * Static navigation helpers: each one builds an explicit Intent for one screen, adds the extras
 * that screen is given, and starts it from the passed Activity. goPushActivity maps a push
 * message's page key onto these helpers, starting from whichever activity is on top. For home tabs
 * it first returns to HomeActivity if needed, then switches tab by posting an EventBus event. The
 * last helpers check whether an activity can still be used and open the app-store page for a
 * package.
 */
package com.calsavan.book.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.bean.PushBean;
import com.calsavan.book.buriedpoint.AppsFlyerPoint;
import com.calsavan.book.dao.MessageEvent;
import com.calsavan.book.ui.booklib.BookLibActivity;
import com.calsavan.book.ui.home.HomeActivity;
import com.calsavan.book.ui.home.mine.AboutActivity;
import com.calsavan.book.ui.home.mine.BackGroundModeActivity;
import com.calsavan.book.ui.home.mine.BalanceListActivity;
import com.calsavan.book.ui.home.mine.ChangeNicknameActivity;
import com.calsavan.book.ui.home.mine.ConsumptionHistoryActivity;
import com.calsavan.book.ui.home.mine.FeedbackActivity;
import com.calsavan.book.ui.home.mine.MyAccountActivity;
import com.calsavan.book.ui.home.mine.MyCollectionActivity;
import com.calsavan.book.ui.home.mine.PersonalInformationActivity;
import com.calsavan.book.ui.home.mine.ReadingHistoryActivity;
import com.calsavan.book.ui.home.mine.RechargeActivity;
import com.calsavan.book.ui.home.mine.RechargeHistoryActivity;
import com.calsavan.book.ui.home.mine.SettingActivity;
import com.calsavan.book.ui.home.mine.UserLogOffActivity;
import com.calsavan.book.ui.login.LoginActivity;
import com.calsavan.book.ui.search.SearchActivity;
import com.calsavan.book.ui.shelfmore.HotterShelf2Activity;
import com.calsavan.book.ui.shelfmore.HottestShelfActivity;
import com.calsavan.book.ui.shelfmore.ShelfMoreActivity;
import com.calsavan.book.util.ActivityManagerUtils;
import com.calsavan.book.util.ToastUtil;
import com.calsavan.reader.config.ConfigService;

import org.greenrobot.eventbus.EventBus;

public class ActivityUtils {

    //跳转详情页--阅读
    public static void goReadActivity(Activity activity, String bookName, String bookId, String chapterId) {
        // A missing or empty bookId stops here with a toast, before any tracking or saved state is
        // touched.
        if(TextUtils.isEmpty(bookId)){
            ToastUtil.showToast(ReaderApplication.getInstance().getResources().getString(R.string.book_info_wrong));
            return;
        }

        // The book name, id and chapter are stored in ConfigService under the same keys the Intent
        // extras use, before the reader is started with NEW_TASK.
        AppsFlyerPoint.read(bookName, bookId, chapterId);
        ConfigService.saveValue("bookName", bookName);
        ConfigService.saveValue("bookId", bookId);
        ConfigService.saveValue("chapterId", chapterId);
        Intent intent = new Intent(activity, ReadActivity.class);
        intent.putExtra("bookName", bookName);
        intent.putExtra("bookId", bookId);
        intent.putExtra("chapterId", chapterId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    //跳转详情页--阅读
    public static void goReadActivity(Activity activity, String bookId, String chapterId) {
        // Passes a null bookName, which then reaches the tracking call, ConfigService and the
        // extra unchanged.
        goReadActivity(activity, null, bookId, chapterId);
    }

    //阅读历史
    public static void goReadingHistoryActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ReadingHistoryActivity.class));
    }

    //详情页：记录书籍ID
    public static void goBookDetailActivity(Activity activity, String bookId) {
        // Only stores the id under "bookId"; no activity is started, so the push route for book
        // details ends with this as well.
        ConfigService.saveValue("bookId", bookId);
    }

    //登录页面
    public static void goLoginActivity(Activity activity, int requestCode) {
        // Plays a custom slide-in animation in place of the default transition.
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.overridePendingTransition(R.anim.activity_push_in,R.anim.activity_push_out);
    }

    /**
     * homeSelectFragmentPosition picks HomeActivity's tab: goDiscoverFragment sends 0 and
     * goRankActivity sends 1.
     */
    public static void goHomeFragment(Activity activity, int homeSelectFragmentPosition) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("home_select_fragment_position", homeSelectFragmentPosition);
        activity.startActivity(intent);
    }

    //发现页
    public static void goDiscoverFragment(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("home_select_fragment_position", 0);
        activity.startActivity(intent);
    }

    public static void goMyCollectionActivity(Activity activity) {//我的收藏
        activity.startActivity(new Intent(activity, MyCollectionActivity.class));
    }

    //我的个人信息
    public static void goPersonalInformationActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PersonalInformationActivity.class));
    }

    //我的设置页面
    public static void goSettingActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    //我的设置页面-书架模式
    public static void goBackGroundModeActivity(Activity activity) {
        activity.startActivity(new Intent(activity, BackGroundModeActivity.class));
    }

    //我的反馈页面
    public static void goFeedbackActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }

    //跳转web页面
    public static void goWebViewActivity(Activity activity, String webUrl, String mTitle) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("loadUrl", webUrl);
        intent.putExtra("title", mTitle);
        activity.startActivity(intent);
    }

    //跳转到修改昵称
    public static void goChangeNicknameActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ChangeNicknameActivity.class));
    }

    //注销账号页面
    public static void goUserLogOffActivity(Activity activity) {
        activity.startActivity(new Intent(activity, UserLogOffActivity.class));
    }

    //充值页面
    public static void goRechargeActivity(Activity activity, int requestCode) {
        // The result arrives in the calling activity's onActivityResult, tagged with requestCode.
        activity.startActivityForResult(new Intent(activity, RechargeActivity.class), requestCode);
    }

    //充值页面
    public static void goRechargeActivity(Activity activity, String bookId, String chapterId, int requestCode) {
        // This overload also hands the book and chapter ids to the recharge screen.
        Intent intent = new Intent(activity, RechargeActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("chapterId", chapterId);
        activity.startActivityForResult(intent, requestCode);
    }

    //我的账户
    public static void goMyAccountActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyAccountActivity.class));
    }

    //充值记录
    public static void goRechargeHistoryActivity(Activity activity) {
        activity.startActivity(new Intent(activity, RechargeHistoryActivity.class));
    }

    //消费记录
    public static void goConsumeHistoryActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ConsumptionHistoryActivity.class));
    }

    //余额列表
    public static void goBalanceListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, BalanceListActivity.class));
    }

    //排行榜页
    public static void goRankActivity(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("home_select_fragment_position", 1);
        activity.startActivity(intent);
    }

    //搜索页/搜索历史
    public static void goSearchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    //最热书架
    public static void goHottestShelfActivity(Activity activity, String shelfId, String shelfName) {
        // An empty shelfId opens nothing and shows no message; goShelfMoreActivity has no such
        // check.
        if(TextUtils.isEmpty(shelfId)){
            return;
        }
        Intent intent = new Intent(activity, HottestShelfActivity.class);
        intent.putExtra("shelfId", shelfId);
        intent.putExtra("shelfName", shelfName);
        activity.startActivity(intent);
    }

    //最热2书架
    public static void goHottest2ShelfActivity(Activity activity, String shelfId, String shelfName) {
        if(TextUtils.isEmpty(shelfId)){
            return;
        }
        Intent intent = new Intent(activity, HotterShelf2Activity.class);
        intent.putExtra("shelfId", shelfId);
        intent.putExtra("shelfName", shelfName);
        activity.startActivity(intent);
    }

    //书架更多
    public static void goShelfMoreActivity(Activity activity, String shelfId, String shelfName, int type) {
        // type is passed on as an int extra next to the shelf id and name, with no guard on an
        // empty id.
        Intent intent = new Intent(activity, ShelfMoreActivity.class);
        intent.putExtra("shelfId", shelfId);
        intent.putExtra("shelfName", shelfName);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    //关于页
    public static void goAboutActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    //书库页面
    public static void goBookLibActivity(Activity activity) {
        activity.startActivity(new Intent(activity, BookLibActivity.class));
    }

    /**
     * 跳转到首页，并清空任务栈
     *
     * @param activity
     */
    public static void goHomeActivity(Activity activity) {
        // CLEAR_TASK together with NEW_TASK finishes every activity in the task, leaving a fresh
        // HomeActivity as its only screen.
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public static void goPushActivity(PushBean pushBean) {
        // The top activity is used to start every route. Each branch compares the page key from
        // pushBean, which must be non-null because equals is called on it. A key that matches no
        // branch starts nothing.
        final Activity topActivity = ActivityManagerUtils.getTopActivity();
        if (pushBean.getPageUrl().getApk().equals("pushWallet")) {//跳转钱包
            ActivityUtils.goMyAccountActivity(topActivity);
        } else if (pushBean.getPageUrl().getApk().equals("pushAccount")) {//跳转账户
            ActivityUtils.goPersonalInformationActivity(topActivity);
        } else if (pushBean.getPageUrl().getApk().equals("pushBookDetails")) {//跳转书籍详情
            ActivityUtils.goBookDetailActivity(topActivity, pushBean.getParams().getApk().getBookId());
        } else if (pushBean.getPageUrl().getApk().equals("pushBookshelf")) {//跳转书架
            //先回到首页，然后切换到书架Fragment
            if (!(topActivity instanceof HomeActivity)) {
                // If the top activity is already HomeActivity, it is not restarted; only the tab
                // event below is sent.
                ActivityUtils.goHomeActivity(topActivity);
            }
            //切换到书架
            topActivity.getWindow().getDecorView().postDelayed(() -> {
                // The event is posted 500 ms later through the old top activity's view, giving the
                // newly started HomeActivity time to come up before the tab switch is requested.
                // The pushChoice and pushMine branches repeat this pattern with their own event
                // codes.
                EventBus.getDefault().post(new MessageEvent(MessageEvent.BOOK_SHELF, null));
            },500);
        } else if (pushBean.getPageUrl().getApk().equals("pushChoice")) {//跳转发现
            //先回到首页，然后切换到发现Fragment
            if (!(topActivity instanceof HomeActivity)) {
                ActivityUtils.goHomeActivity(topActivity);
            }
            //切换到发现
            topActivity.getWindow().getDecorView().postDelayed(() -> {
                EventBus.getDefault().post(new MessageEvent(MessageEvent.BOOK_SHELF_MORE_ADD, null));
            },500);
        } else if (pushBean.getPageUrl().getApk().equals("pushMine")) {//跳转我的
            //先回到首页，然后切换到我的Fragment
            if (!(topActivity instanceof HomeActivity)) {
                ActivityUtils.goHomeActivity(topActivity);
            }
            //切换到我的
            topActivity.getWindow().getDecorView().postDelayed(() -> {
                EventBus.getDefault().post(new MessageEvent(MessageEvent.MINE, null));
            },500);
        } else if (pushBean.getPageUrl().getApk().equals("pushRead")) {//跳转阅读界面
            // This goes through the same empty-bookId check, so a push without a book id only
            // shows a toast.
            ActivityUtils.goReadActivity(topActivity, pushBean.getParams().getApk().getBookName(),
                    pushBean.getParams().getApk().getBookId(),
                    pushBean.getParams().getApk().getChapterId());
        } else if (pushBean.getPageUrl().getApk().equals("pushRecharge")) {//跳转充值
            // Request code 0 is used, so the top activity receives the recharge result under 0.
            ActivityUtils.goRechargeActivity(topActivity, 0);
        } else if (pushBean.getPageUrl().getApk().equals("pushSearch")) {//跳转搜索
            ActivityUtils.goSearchActivity(topActivity);
        } else if (pushBean.getPageUrl().getApk().equals("pushBookVolume")) {//跳转余额明细
            ActivityUtils.goBalanceListActivity(topActivity);
        } else if (pushBean.getPageUrl().getApk().equals("pushRechargeHistory")) {//充值记录
            ActivityUtils.goRechargeHistoryActivity(topActivity);
        } else if (pushBean.getPageUrl().getApk().equals("pushConsumeHistory")) {//消费记录
            ActivityUtils.goConsumeHistoryActivity(topActivity);
        } else if (pushBean.getPageUrl().getApk().equals("pushWebUrl")) {//跳转套壳页面
            // The address and title come from the push params and go straight into the "loadUrl"
            // and "title" extras.
            ActivityUtils.goWebViewActivity(topActivity, pushBean.getParams().getApk().getWebUrl(),
                    pushBean.getParams().getApk().getWebTitle());
        }
    }

    //activity是否已销毁
    public static boolean activityIsDestroy(Activity activity) {
        // Null counts as destroyed, so callers can pass an activity that may be missing without a
        // separate check.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 跳转到应用市场
     * @param context
     * @param packageName
     */
    public static void openGooglePlay(Activity context, String packageName) {
        // Stops when the activity can no longer start screens or the package name is empty.
        if (activityIsDestroy(context)||TextUtils.isEmpty(packageName)) {
            return;
        }
        try {
            if (TextUtils.isEmpty(packageName)) return;
            if (isAppInstalled(context, "com.android.vending")) {
                Uri uri = Uri.parse("market://details?id=" + packageName);
                Intent googlePlayIntent = new Intent(Intent.ACTION_VIEW, uri);
                googlePlayIntent.setPackage("com.android.vending");
                googlePlayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(googlePlayIntent);
            } else {
                Uri uri = Uri.parse("market://details?id=" + packageName);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(goToMarket);
            }
        } catch (Exception e) {
            // Errors such as no app handling the market link are printed and swallowed, so the
            // call fails silently.
            e.printStackTrace();
        }
    }

    /**
     * to detect whether app is installed
     * @param context
     * @param pkgName
     * @return
     */
    public static boolean isAppInstalled(Context context, String pkgName) {
        boolean isInstalled = false;
        try {
            // getPackageInfo throws when the package is unknown; that, like any other exception,
            // is the only way to reach false.
            context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
            isInstalled = true;
        } catch (Exception e) {
            isInstalled = false;
        }
        return isInstalled;
    }
}
