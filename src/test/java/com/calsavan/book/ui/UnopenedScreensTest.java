/*
 * Opens screens and dialogs directly and checks that each loads its data from the server set up by
 * JobTest. Most activities are launched by an ActivityUtils helper from a plain host activity,
 * then built from the intent the host recorded. The tests cover shelf lists and a retried page,
 * push routing, the account and collection screens, recharge grades, the sign-in web page,
 * Facebook login flows and three dialogs. host() and opened() work as a pair: the host records
 * what it starts, and opened() checks the target class and sets it up. newVisitor() signs in under
 * a random device id first.
 */
package com.calsavan.book.ui;

import static com.calsavan.book.base.BaseScreensTest.loadView;
import static com.calsavan.book.base.BaseScreensTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavan.book.JobTest;
import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.bean.PushBean;
import com.calsavan.book.bean.UserInfo;
import com.calsavan.book.constansts.UserConstants;
import com.calsavan.book.dao.MessageEvent;
import com.calsavan.book.dao.UserDao;
import com.calsavan.book.dialog.AppUpdataVersionDialog;
import com.calsavan.book.dialog.LoginDialog;
import com.calsavan.book.dialog.PrivacyDialog;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.NetRulesTest;
import com.calsavan.book.net.okhttp.OkHttpHelper;
import com.calsavan.book.ui.home.HomeActivity;
import com.calsavan.book.ui.home.RechargeFragment;
import com.calsavan.book.ui.home.SignFragment;
import com.calsavan.book.ui.home.discover.DiscoverRootFragment;
import com.calsavan.book.ui.home.mine.BalanceListActivity;
import com.calsavan.book.ui.home.mine.ConsumptionHistoryActivity;
import com.calsavan.book.ui.home.mine.FeedbackActivity;
import com.calsavan.book.ui.home.mine.MineFragment;
import com.calsavan.book.ui.home.mine.MyAccountActivity;
import com.calsavan.book.ui.home.mine.MyCollectionActivity;
import com.calsavan.book.ui.home.mine.PersonalInformationActivity;
import com.calsavan.book.ui.home.mine.RechargeActivity;
import com.calsavan.book.ui.home.mine.RechargeHistoryActivity;
import com.calsavan.book.ui.login.LoginUtilsActivity;
import com.calsavan.book.ui.search.SearchActivity;
import com.calsavan.book.ui.shelfmore.HotterShelf2Activity;
import com.calsavan.book.ui.shelfmore.HottestShelfActivity;
import com.calsavan.book.ui.shelfmore.ShelfMoreActivity;
import com.calsavan.book.util.ActivityManagerUtils;
import com.calsavan.reader.config.ConfigService;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens and dialogs no visible code opens: each opens and loads when started. */
public class UnopenedScreensTest extends JobTest {

    /**
     * A bare activity used only to launch others; shadowOf(host) records each intent it starts.
     */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The activity the host started last, checked for its class and opened. */
    private static <T extends Activity> T opened(Activity host, Class<T> type) {
        // getNextStartedActivity takes the recorded intent off the host's list, so successive
        // calls see successive launches.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void newVisitor() {
        // A new random device id before the login, so this visitor signs in under an id no other
        // test used.
        UserConstants.setUUid(UUID.randomUUID().toString());
        visitorLogin();
    }

    @Test
    public void shelfListsLoadTheirShelf() {
        Activity host = host();
        // The last argument picks the mode: 0 lists the shelf with the given id, while 1, as in
        // the next call with an empty id, searches by the title text instead.
        ActivityUtils.goShelfMoreActivity(host, "301", "Editor's Picks", 0);
        ShelfMoreActivity more = opened(host, ShelfMoreActivity.class);
        waitUntil("shelf books", () -> shows(more, "A Kitchen on Willow Lane") && shows(more, "Salt and Starlight"));
        assertTrue(shows(more, "Editor's Picks"));
        // The loading view is gone once the shelf has loaded.
        assertEquals("gone", state(loadView(more)));

        ActivityUtils.goShelfMoreActivity(host, "", "hollow moon", 1);
        ShelfMoreActivity tag = opened(host, ShelfMoreActivity.class);
        waitUntil("tag search", () -> shows(tag, "Signal from Hollow Moon"));

        ActivityUtils.goHottestShelfActivity(host, "303", "Readers Love");
        HottestShelfActivity hottest = opened(host, HottestShelfActivity.class);
        waitUntil("hottest shelf", () -> shows(hottest, "Beyond the Ninth Ridge") && shows(hottest, "Readers Love"));

        ActivityUtils.goHottest2ShelfActivity(host, "306", "Fresh This Week");
        HotterShelf2Activity hotter = opened(host, HotterShelf2Activity.class);
        waitUntil("hotter shelf", () -> shows(hotter, "The Glass Orchard"));
    }

    @Test
    public void tagShelfAsksAgainForAFailedPage() {
        Activity host = host();
        ActivityUtils.goShelfMoreActivity(host, "", "the", 1);
        ShelfMoreActivity tag = opened(host, ShelfMoreActivity.class);
        RecyclerView list = tag.findViewById(R.id.recycle_content);
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 10);
        // Only the next request to the search path fails; later ones are answered normally.
        server.failNext("/search/query");
        for (int round = 0; round < 2; round++) {
            loadMore(list);
            // Waiting until OkHttp's dispatcher has no running calls makes sure each round's
            // request has ended before the next round starts.
            waitUntil("answer", () -> OkHttpHelper.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
            idle(100);
        }
        assertEquals("HttpException", ShadowToast.getTextOfLatestToast());
        // 11 = 10 books from the first page plus 1 from the retried page.
        waitUntil("second page", () -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void pushRoutingAndAccountScreens() throws Exception {
        // ActivityManagerUtils keeps the first test's Application in a static field; this test's
        // Application needs its callbacks, as at a process start.
        Field first = ActivityManagerUtils.class.getDeclaredField("mApplication");
        first.setAccessible(true);
        first.set(null, null);
        ActivityManagerUtils.init(ReaderApplication.getInstance());
        newVisitor();
        Activity host = host();
        // A LinkedHashMap keeps the insertion order, so the messages are pushed in a fixed order
        // and each assertion is labelled with its key.
        Map<String, Class<?>> routes = new LinkedHashMap<>();
        routes.put("pushAccount", PersonalInformationActivity.class);
        routes.put("pushRecharge", RechargeActivity.class);
        routes.put("pushSearch", SearchActivity.class);
        routes.put("pushRechargeHistory", RechargeHistoryActivity.class);
        routes.put("pushConsumeHistory", ConsumptionHistoryActivity.class);
        routes.put("pushMine", HomeActivity.class);
        routes.put("pushBookshelf", HomeActivity.class);
        routes.put("pushChoice", HomeActivity.class);
        routes.put("pushRead", ReadActivity.class);
        routes.put("pushWebUrl", WebViewActivity.class);
        for (Map.Entry<String, Class<?>> route : routes.entrySet()) {
            push(route.getKey());
            // The key is the assertion's message, so a failure names the route that went wrong.
            assertEquals(route.getKey(), route.getValue().getName(),
                    shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
        push("pushBookDetails");
        // pushBookDetails starts nothing from the host; it stores the pushed bookId in
        // ConfigService instead.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("1003", ConfigService.getStringValue("bookId"));

        push("pushBookVolume");
        BalanceListActivity balance = opened(host, BalanceListActivity.class);
        // "No more" marks the end of the balance list, so the list's loading has finished.
        waitUntil("balance list end", () -> shows(balance, "No more"));
        assertTrue(shows(balance, balance.getString(R.string.my_vouchers)));

        // The account shows the stored coins, and the server's after event 1006.
        UserInfo user = UserDao.getInstance().getUserInfo();
        // Seven coins are saved locally and shown at once; event 1006 then makes the screen show
        // the server's value, 0 for this new visitor.
        user.setCoin(7);
        UserDao.getInstance().saveUserInfo(user);
        push("pushWallet");
        MyAccountActivity account = opened(host, MyAccountActivity.class);
        TextView coin = account.findViewById(R.id.tv_coin);
        assertEquals("7", coin.getText().toString());
        EventBus.getDefault().post(new MessageEvent(1006, null));
        waitUntil("server coins", () -> "0".equals(coin.getText().toString()));
        account.findViewById(R.id.ll_consume_history).performClick();
        opened(account, ConsumptionHistoryActivity.class);

        // With the home screen on top, pushMine switches to the Mine tab.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        push("pushMine");
        // The idle covers the delayed tab switch before the fragment is checked.
        idle(600);
        assertNull(shadowOf(home).getNextStartedActivity());
        Fragment mine = home.getSupportFragmentManager().getFragments().stream()
                .filter(MineFragment.class::isInstance).findFirst().get();
        assertTrue(mine.isVisible());
    }

    private static void push(String page) {
        // Gson's fromJson(String) reads leniently, so the unquoted names and single quotes parse;
        // every push carries the same params, and each route takes what it needs.
        ActivityUtils.goPushActivity(new Gson().fromJson("{pageUrl:{apk:'" + page + "'},params:{apk:{bookId:'1003',"
                + "bookName:'Alibi',chapterId:'0',webUrl:'https://biz.storyhub.example/about',webTitle:'About'}}}", PushBean.class));
    }

    @Test
    public void myCollectionKeepsItsListForADay() throws Exception {
        newVisitor();
        // NetRulesTest.call adds the book to this visitor's shelf on the server without any
        // screen.
        NetRulesTest.call(true, NetApi.ANDROID_URL_BOOK_SHELF_ADD, Collections.singletonMap("bookId", "1001"));
        MyCollectionActivity first = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        waitUntil("shelf", () -> shows(first, "The Lighthouse Keeper's Letter"));

        NetRulesTest.call(true, NetApi.ANDROID_URL_BOOK_SHELF_ADD, Collections.singletonMap("bookId", "1002"));
        // A second screen opened soon after shows the cached list, so the book added in between is
        // missing.
        MyCollectionActivity cached = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        idle(500);
        assertTrue(shows(cached, "The Lighthouse Keeper's Letter"));
        assertFalse(shows(cached, "Salt and Starlight"));

        // A cache saved 25 hours ago is not used.
        File[] files = new File(ReaderApplication.getInstance().getCacheDir(), "string_cache").listFiles();
        assertEquals(1, files.length);
        String text = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        long dayAgo = System.currentTimeMillis() - 25 * 3600 * 1000L;
        Files.write(files[0].toPath(), (dayAgo + text.substring(text.indexOf('\n'))).getBytes(StandardCharsets.UTF_8));
        MyCollectionActivity fresh = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        waitUntil("fresh shelf", () -> shows(fresh, "Salt and Starlight") && shows(fresh, "The Lighthouse Keeper's Letter"));

        // With more books than the screen holds, a pull to refresh leaves no stale rows to scroll meanwhile.
        for (String id : Arrays.asList("1003", "1004", "1005", "1006")) {
            NetRulesTest.call(true, NetApi.ANDROID_URL_BOOK_SHELF_ADD, Collections.singletonMap("bookId", id));
        }
        View refresh = fresh.findViewById(R.id.refreshable_view);
        RecyclerView rows = fresh.findViewById(R.id.recycle_shelf);
        pull(refresh, 100, 400);
        waitUntil("six books", () -> rows.getAdapter().getItemCount() == 6);
        idle(500);
        // The second pull is followed at once by a scroll, while the refresh is still running; the
        // list must end with six rows again.
        pull(refresh, 100, 400);
        rows.scrollBy(0, 300);
        waitUntil("six books again", () -> rows.getAdapter().getItemCount() == 6);
    }

    @Test
    public void rechargeFragmentShowsGradesAndSelects() {
        newVisitor();
        // Started with buildActivity like the other screens; the grades come from the server.
        RechargeFragment recharge = Robolectric.buildActivity(RechargeFragment.class).setup().get();
        waitUntil("grades", () -> shows(recharge, "29.99"));
        assertTrue(shows(recharge, "VIP members read every chapter"));
        RecyclerView grades = recharge.findViewById(R.id.recycle_recharge);
        // The second grade, child 1, is selected when the list first appears.
        assertTrue(grades.getChildAt(1).findViewById(R.id.rl_item_view).isSelected());

        // The tap guard keeps its last time across tests in this JVM: let a long while pass.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 3_600_000);
        // After the click, only the tapped grade stays selected.
        grades.getChildAt(2).findViewById(R.id.rl_item_view).performClick();
        idle(600);
        assertTrue(grades.getChildAt(2).findViewById(R.id.rl_item_view).isSelected());
        assertFalse(grades.getChildAt(1).findViewById(R.id.rl_item_view).isSelected());
        // A position past the list changes nothing.
        recharge.onItemClick(3);
        idle(600);
        assertTrue(grades.getChildAt(2).findViewById(R.id.rl_item_view).isSelected());
        // The feedback hint is a link to Feedback.
        TextView hint = recharge.findViewById(R.id.feedback_tips);
        // The hint's text holds exactly one ClickableSpan, and calling its onClick is taken as the
        // tap.
        ClickableSpan[] link = ((Spanned) hint.getText()).getSpans(0, hint.length(), ClickableSpan.class);
        assertEquals(1, link.length);
        link[0].onClick(hint);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(recharge).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signFragmentLoadsRewardsPageWithSession() {
        newVisitor();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The fragment is added to a plain AppCompatActivity with commitNow, so its view and
        // WebView exist as soon as the call returns.
        SignFragment sign = new SignFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, sign).commitNow();
        WebView web = sign.getView().findViewById(R.id.web_view);
        assertEquals("http://test-web.example/#/rewards", shadowOf(web).getLastLoadedUrl());
        String cookie = CookieManager.getInstance().getCookie("http://test-web.example/#/rewards");
        // The page's cookie must carry the session token; the assertion message shows the whole
        // cookie on failure.
        assertTrue(cookie, cookie.contains(UserConstants.getToken()));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        controller.pause().stop().destroy();
    }

    @Test
    public void facebookLoginScreensSignInUpToTheSdk() {
        newVisitor();
        // The visitor's gift coins are set to 5 and saved before the login screen opens, so its
        // tip starts with that amount.
        UserInfo visitor = UserDao.getInstance().getUserInfo();
        visitor.setGiveCoin("5");
        UserDao.getInstance().saveUserInfo(visitor);
        LoginUtilsActivity login = Robolectric.buildActivity(LoginUtilsActivity.class).setup().get();
        assertTrue(((TextView) login.findViewById(R.id.tv_login_tip_vouchers)).getText().toString().startsWith(" 5"));
        // fbThirdLogin is called directly with account details, so the server login runs without
        // the Facebook SDK.
        login.fbThirdLogin("fb-4711", "Ann Reader", "", "fb-token");
        waitUntil("facebook login", login::isFinishing);
        assertEquals("Ann Reader", server.user(UserConstants.getToken()).getName());
        // Login type 1 marks this account, where the visitor had 0.
        assertEquals(1, server.user(UserConstants.getToken()).getLoginType());
        assertFalse(ReaderApplication.getInstance().isVisitorLogin());
        assertEquals(login.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());

        // A Facebook error is shown and closes the one-pixel screen, as a cancel does.
        LoginUtilsActivity failed = Robolectric.buildActivity(LoginUtilsActivity.class).setup().get();
        failed.findViewById(R.id.login_button).performClick();
        // The started Facebook activity is answered with RESULT_OK but no data intent, which ends
        // in the failure toast.
        shadowOf(failed).receiveResult(shadowOf(failed).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals(failed.getString(R.string.login_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(failed.isFinishing());

        // Logging out first means the dialog's login below signs in a new user.
        ReaderApplication.getInstance().logout();
        MyAccountActivity host = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        LoginDialog dialog = new LoginDialog(host);
        dialog.show();
        dialog.findViewById(R.id.login_button).performClick();
        // The button shows the loading view and starts the Facebook SDK's activity from the host.
        assertEquals("loading", state(loadView(host)));
        assertEquals("com.facebook.FacebookActivity", shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        dialog.fbThirdLogin("fb-4712", "Bo Reader", "", "fb-token");
        waitUntil("dialog login", () -> !dialog.isShowing());
        assertEquals("Bo Reader", server.user(UserConstants.getToken()).getName());
        // After the dialog closes, the stored user id must belong to the user holding the new
        // token.
        assertEquals(server.user(UserConstants.getToken()).getId(), UserConstants.getUserId());
    }

    @Test
    public void dialogsShowAndAct() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PrivacyDialog privacy = new PrivacyDialog(home);
        privacy.show();
        TextView message = privacy.findViewById(R.id.tv_message);
        assertTrue(message.getText().toString().contains("《" + home.getString(R.string.login_privacy_text) + "》"));
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        // The second span is the privacy link; its target page reaches WebView through the loadUrl
        // extra.
        links[1].onClick(message);
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("loadUrl").contains("/privacy.html"));
        privacy.onBackPressed(); // the choice is the buttons'
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.tv_commit).performClick();
        // Only the commit button saves the read flag and closes the dialog.
        assertTrue(ConfigService.getBooleanValue("key_read_privacy") && !privacy.isShowing());

        // A forced update: no cancel, and the dialog stays after the update button.
        AppUpdataVersionDialog update = new AppUpdataVersionDialog(home);
        boolean[] clicked = new boolean[1];
        update.setContent("Version 5 is out");
        // Not cancelable: the cancel button is hidden.
        update.setCancela(false);
        update.setDeleteOnClickListener(v -> clicked[0] = true);
        update.show();
        assertTrue(texts(update.getWindow().getDecorView()).contains("Version 5 is out"));
        assertEquals(View.GONE, update.findViewById(R.id.cancel_button).getVisibility());
        update.findViewById(R.id.delete_button).performClick();
        assertTrue(clicked[0] && update.isShowing());
        update.dismiss();

        // The new-book slider loads from the stand-in (DiscoverRootFragment.getNewBookComingList has no caller).
        Fragment root = home.getSupportFragmentManager().getFragments().stream()
                .filter(DiscoverRootFragment.class::isInstance).findFirst().get();
        // The private loader is called through reflection on the home screen's
        // DiscoverRootFragment instance.
        Method load = DiscoverRootFragment.class.getDeclaredMethod("getNewBookComingList");
        load.setAccessible(true);
        load.invoke(root);
        // The update dialog, though dismissed, may still be the latest one, so the wait is for a
        // different dialog that is showing.
        waitUntil("new book dialog", () -> ShadowDialog.getLatestDialog() != update && ShadowDialog.getLatestDialog().isShowing());
        Dialog coming = ShadowDialog.getLatestDialog();
        waitUntil("new book", () -> texts(coming.getWindow().getDecorView()).contains("Beyond the Ninth Ridge"));
        coming.findViewById(R.id.later_button).performClick();
        assertFalse(coming.isShowing());
    }
}
