/*
 * Drives the reading screen end to end against the server object inherited from JobTest. The tests
 * cover opening a book by id, font size and day/night mode from the bottom menu, and the scroll
 * position saved as a bookmark and restored. They also cover error toasts, the shelf and like
 * toggles, and the VIP paywall footer. Every reader is started through open(), and asynchronous
 * network and layout work is awaited with waitUntil or idle before each assertion. menu() and
 * touch() make taps on the page and on the size bar; post() calls the payment endpoints directly
 * through NetModel.
 */
package com.calsavan.book.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavan.book.JobTest;
import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.bean.Bookmark;
import com.calsavan.book.bean.ChapterDataBean;
import com.calsavan.book.constansts.UserConstants;
import com.calsavan.book.dao.BookmarkDao;
import com.calsavan.book.dao.MessageEvent;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.ui.home.HomeActivity;
import com.calsavan.book.ui.login.LoginActivity;
import com.calsavan.book.util.DensityUtil;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.view.read.ReadConfig;
import com.calsavan.reader.config.ConfigService;
import com.calsavan.stub.StandInServer;
import com.example.reader.AutoPollReadView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** Jobs: reading a book, shelf and like from the reader's menu, the reader's VIP paywall footer. */
public class ReadJobTest extends JobTest {

    /**
     * The steps depend on each other: the size set to 24 must still hold in the second reader, and
     * the night toggle works on the reader behind the reassigned controller, so the order can't be
     * changed freely.
     */
    @Test
    public void readerShowsBookAndKeepsFontSizeNightModeAndPosition() {
        // open() returns before the chapters arrive, so every check waits for a line of the book's
        // text first.
        ActivityController<ReadActivity> controller = open("1001");
        ReadActivity read = controller.get();
        waitUntil("chapters", () -> shows(read, "The lamp had not turned"));
        List<String> texts = texts(read);
        assertTrue(texts.containsAll(List.of("The Lighthouse Keeper's Letter", "Romance", "Mara Quillon", "01", "02")));
        assertTrue(shows(read, "A letter found inside a lighthouse lamp"));
        TextView text = read.findViewById(R.id.content);
        // The pixel size is compared with the plain number 18, which holds under Robolectric's
        // default density, where one sp is one pixel.
        assertEquals(18f, text.getTextSize(), 0);

        View fontMenu = menu(read);
        fontMenu.findViewById(R.id.fontLayout).performClick();
        idle(50);
        SeekBar font = fontMenu.findViewById(R.id.progress_chapter);
        // Touching at width - 1 puts the thumb at the bar's far right, its maximum progress, which
        // the next assertions expect to map to size 24.
        touch(font, font.getWidth() - 1, font.getHeight() / 2f);
        idle(50);
        // Both the stored setting and the live TextView are checked, so the change must be saved
        // and applied at once.
        assertEquals(24, ReadConfig.getFontSize());
        assertEquals(24f, ((TextView) read.findViewById(R.id.content)).getTextSize(), 0);

        RecyclerView list = read.findViewById(R.id.readView);
        // Scrolling 900 px leaves the first item, so the saved position is above zero; at[0] is
        // the item position and at[1] the offset inside it, the two values the bookmark keeps.
        list.scrollBy(0, 900);
        idle(50);
        int[] at = ((AutoPollReadView) list).getScrollPostion();
        assertTrue(at[0] > 0);
        // Tearing the reader down is what writes the bookmark, and the write is asynchronous,
        // hence the wait on BookmarkDao.
        controller.pause().stop().destroy();
        waitUntil("bookmark", () -> BookmarkDao.getBookmark("1001") != null);
        Bookmark saved = BookmarkDao.getBookmark("1001");
        assertEquals(at[0], saved.getPosition());
        assertEquals(at[1], saved.getScrollOffset());

        controller = open("1001");
        ReadActivity again = controller.get();
        waitUntil("chapters", () -> shows(again, "harbour smelled of diesel"));
        idle(50);
        // The reopened reader is judged by its item position alone, which must equal what the
        // first reader left.
        assertEquals(at[0], ((AutoPollReadView) again.findViewById(R.id.readView)).getScrollPostion()[0]);

        // in a new reader a tap on the size bar's thumb, where it stands, keeps the size
        View menu = menu(again);
        menu.findViewById(R.id.fontLayout).performClick();
        idle(50);
        SeekBar bar = menu.findViewById(R.id.progress_chapter);
        touch(bar, bar.getWidth() - 1, bar.getHeight() / 2f);
        idle(50);
        assertEquals(24, ReadConfig.getFontSize());

        // The toggle's label names the mode it switches to: the night string while in day mode,
        // the light string after the switch.
        assertEquals(again.getString(R.string.night), ((TextView) menu.findViewById(R.id.tv_read_day_night)).getText().toString());
        // This has to run before the toggle, or AppCompat would also recreate activities kept from
        // earlier tests.
        forgetOtherActivities(again);
        menu.findViewById(R.id.ll_day_night).performClick();
        idle(50);
        // The reader is fetched again from the controller because the mode switch recreates it;
        // `again` may no longer be the live instance.
        ReadActivity night = controller.get();
        assertTrue(ReaderApplication.getDarkModeStatus(night));
        waitUntil("chapters", () -> shows(night, "harbour smelled of diesel"));
        assertEquals(night.getString(R.string.light), ((TextView) menu(night).findViewById(R.id.tv_read_day_night)).getText().toString());
        // A luminance below 0.1 means a dark page; above 0.5 after the switch back means a light
        // one.
        assertTrue(Color.luminance(background(night)) < 0.1);

        // menu(night) opens a fresh menu, because the popup shown before belongs to the previous
        // instance and menu() rejects it.
        menu(night).findViewById(R.id.ll_day_night).performClick();
        idle(50);
        ReadActivity day = controller.get();
        assertFalse(ReaderApplication.getDarkModeStatus(day));
        waitUntil("chapters", () -> shows(day, "harbour smelled of diesel"));
        assertTrue(Color.luminance(background(day)) > 0.5);
    }

    /** The colour that the reader's page is drawn on. */
    private static int background(ReadActivity read) {
        // The page colour is the background of topLayout's parent; the cast fails if that
        // background is anything but a plain ColorDrawable.
        return ((ColorDrawable) ((View) read.findViewById(R.id.topLayout).getParent()).getBackground()).getColor();
    }

    /**
     * Three failure paths. An unknown id shows the server's 404 as a toast but keeps the reader
     * open. A null or default-constructed ChapterDataBean passed to openBook shows the failure
     * string and finishes the reader. Destroying the reader right after openBook must not throw
     * when the delayed layout runs.
     */
    @Test
    public void readerErrorsAreShown() {
        ReadActivity unknown = open("9999").get();
        waitUntil("toast", () -> ShadowToast.getTextOfLatestToast() != null);
        // The toast joins the code and message of the server's error answer for book 9999.
        assertEquals("code:404,message:Book not found", ShadowToast.getTextOfLatestToast());
        assertFalse(unknown.isFinishing());

        String failed = unknown.getString(R.string.str_faild_open_book);
        for (ChapterDataBean bean : new ChapterDataBean[]{null, new ChapterDataBean()}) {
            // Reset, so each round's assertion sees only its own toast.
            ShadowToast.reset();
            ReadActivity read = open("1001").get();
            read.openBook(bean, "", false);
            // 300 ms outlasts the reader's delayed handling, after which the toast and finish have
            // happened.
            idle(300);
            assertEquals(failed, ShadowToast.getTextOfLatestToast());
            assertTrue(read.isFinishing());
        }

        // leaving the reader within the 260 ms before the arrived chapters are laid out
        ActivityController<ReadActivity> leaving = open("1001");
        waitUntil("chapters", () -> shows(leaving.get(), "The Lighthouse Keeper's Letter"));
        // The chapters kept in ConfigService under the book id are parsed back into a bean and fed
        // to openBook, which starts a new delayed layout.
        leaving.get().openBook((ChapterDataBean) JsonUtil.jsonToBean(ConfigService.getStringValue("1001", ""), ChapterDataBean.class), "", false);
        leaving.pause().stop().destroy();
        // Idling past the delay lets the pending layout run on the destroyed reader; the test
        // passes as long as nothing throws.
        idle(300);
    }

    @Test
    public void shelfAndLikeNeedLoginAndToggleOnServer() {
        ReadActivity guest = open("1003").get();
        waitUntil("chapters", () -> shows(guest, "Inspector Rhee"));
        for (int button : new int[]{R.id.collect_button, R.id.likeLayout}) {
            menu(guest).findViewById(button).performClick();
            // Without a login, each button only starts LoginActivity.
            assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        }

        visitorLogin();
        // me is the server's own record of the user, so the shelf and likes are read straight from
        // it after each tap.
        StandInServer.User me = server.user(UserConstants.getUserId());
        ReadActivity read = open("1003").get();
        waitUntil("chapters", () -> shows(read, "Inspector Rhee"));
        menu(read).findViewById(R.id.collect_button).performClick();
        waitUntil("on shelf", () -> me.getShelf().contains("1003"));
        menu(read).findViewById(R.id.likeLayout).performClick();
        waitUntil("liked", () -> me.getLikes().contains("1003"));

        // a new reader takes both states from the server's answer, so the same taps now undo them
        ReadActivity again = open("1003").get();
        waitUntil("chapters", () -> shows(again, "Inspector Rhee"));
        menu(again).findViewById(R.id.collect_button).performClick();
        // isEmpty holds because this user had no other book shelved or liked.
        waitUntil("off shelf", () -> me.getShelf().isEmpty());
        menu(again).findViewById(R.id.likeLayout).performClick();
        waitUntil("unliked", () -> me.getLikes().isEmpty());
    }

    @Test
    public void paywallFooterOnlyWhileChaptersAreLocked() {
        visitorLogin();
        StandInServer.User me = server.user(UserConstants.getUserId());
        Robolectric.buildActivity(HomeActivity.class).setup();
        ReadActivity read = open("1002").get();
        waitUntil("chapters", () -> shows(read, "Ysolde had cooked"));
        RecyclerView list = read.findViewById(R.id.readView);
        // Scrolling to the last adapter item brings the footer below the last open chapter into
        // view.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(50);
        assertTrue(shows(read, "Join VIP to keep reading"));
        // A top decoration of -36 dp means the last adapter item is drawn 36 dp up over the item
        // before it.
        assertEquals(-DensityUtil.dip2px(36), lastItemOverlap(list));
        assertTrue(texts(read).containsAll(List.of("02", "4.99", "Subscribe")));
        // Only chapters up to 02 are listed while 03 is locked.
        assertFalse(texts(read).contains("03"));

        // Google Play can't be reached here: the failure is logged to the server, the user stays non-VIP
        int logs = server.requestLogs().size();
        read.findViewById(R.id.tvRechargeBtn).performClick();
        waitUntil("billing failure logged", () -> server.requestLogs().size() > logs);
        assertEquals(read.getString(R.string.recharge_no_service), server.requestLogs().get(logs));
        assertFalse(me.isVip());
        assertFalse(read.isFinishing());

        // the purchase Play would have billed: registered by this test, then verified for an order
        server.registerPurchase("token-ReadJobTest");
        // The order's answer carries a topUpId in data, which the verify call must send back with
        // the registered token.
        String topUpId = post(NetApi.ANDROID_URL_PAY_ORDER_GOOGLE, Map.of("productId", "vip_month"))
                .optJSONObject("data").optString("topUpId");
        post(NetApi.ANDROID_URL_PAY_CALL_GOOGLE, Map.of("purchaseToken", "token-ReadJobTest", "topUpId", topUpId));
        // post() returns only after the answer, so the server has set VIP by now.
        assertTrue(me.isVip());
        // posted by GooglePlayHelper after a verified purchase: Mine reloads the user, the reader the chapters
        EventBus.getDefault().post(new MessageEvent(11000, null));
        waitUntil("footer gone", () -> !shows(read, "Join VIP to keep reading"));
        // The list is scrolled again because the reloaded chapters make it longer.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(50);
        assertTrue(texts(read).contains("03"));
        assertTrue(shows(read, "That night the sky over the Marrow Kite split open."));
        assertFalse(shows(read, "Join VIP to keep reading"));
        // without the footer the last chapter keeps its place below the one before it
        assertEquals(0, lastItemOverlap(list));
    }

    /**
     * Returns the top decoration height of the last adapter item's view; findViewByPosition gives
     * null when that item is not laid out, so callers scroll to it first.
     */
    private static int lastItemOverlap(RecyclerView list) {
        RecyclerView.LayoutManager manager = list.getLayoutManager();
        return manager.getTopDecorationHeight(manager.findViewByPosition(list.getAdapter().getItemCount() - 1));
    }

    /**
     * AppCompat keeps the activities of earlier tests, never destroyed, in a static list and would
     * recreate them all on a night-mode switch; only this test's reader is kept there.
     */
    private static void forgetOtherActivities(ReadActivity read) {
        try {
            Field field = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            field.setAccessible(true);
            ((Collection<WeakReference<?>>) field.get(null)).removeIf(ref -> ref.get() != read.getDelegate());
        } catch (ReflectiveOperationException e) {
            // A renamed field in AppCompat shows up as a failed test instead of a silent skip.
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the reader the way the app does: a bare host activity calls
     * ActivityUtils.goReadActivity, and the intent it started is handed to a new ReadActivity
     * controller, so the extras are the app's own; setup() runs it through resume.
     */
    private static ActivityController<ReadActivity> open(String bookId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtils.goReadActivity(from, bookId, "");
        return Robolectric.buildActivity(ReadActivity.class, shadowOf(from).getNextStartedActivity()).setup();
    }

    /** The reader's bottom menu, opened by a tap on the text unless it is open. */
    private static View menu(ReadActivity read) {
        // The latest popup is reused only if it is showing and belongs to this reader; one left by
        // an earlier or recreated reader would otherwise be returned.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing() || popup.getContentView().getContext() != read) {
            // on a chapter's text, not on the paywall footer that may be in view
            View list = read.findViewById(R.id.readView);
            View text = read.findViewById(R.id.content);
            // y is the content text's top within the list (its own top plus its parent's), floored
            // at 0, plus 10 px; a parent top of -40 and a text top of 20 give max(-20, 0) + 10 =
            // 10.
            touch(list, 100, Math.max(text.getTop() + ((View) text.getParent()).getTop(), 0) + 10);
        }
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(menu.isShown());
        return menu;
    }

    private static void touch(View view, float x, float y) {
        // A down and an up at the same point, 50 ms apart and sharing the down time t, make one
        // tap in the view's own coordinates.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static JSONObject post(String url, Map<String, Object> params) {
        // The one-element array lets the callback hand the answer out of the lambda; waitUntil
        // polls until it is set.
        JSONObject[] answer = {null};
        new NetModel().doPost(url, params, result -> answer[0] = result);
        waitUntil(url, () -> answer[0] != null);
        return answer[0];
    }
}
