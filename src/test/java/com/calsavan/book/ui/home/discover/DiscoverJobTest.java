package com.calsavan.book.ui.home.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calsavan.book.JobTest;
import com.calsavan.book.R;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.ui.ReadActivity;
import com.calsavan.book.ui.home.HomeActivity;
import com.calsavan.book.view.ViewPagerAdapterRecommend;
import com.calsavan.reader.config.ConfigService;
import com.calsavan.stub.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Job: Discover (tab strip, shelves by layout id, RecommendFragment banner and grid, refresh, open a book). */
public class DiscoverJobTest extends JobTest {
    private static final String LIGHTHOUSE = "The Lighthouse Keeper's Letter";

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void tabsShelvesAndGridOpenBooks() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewPageShelf);
        waitUntil("featured shelves", () -> !names(page(pager, 0)).isEmpty());
        assertEquals(List.of("Featured", "For You", "New"), texts(home.findViewById(R.id.tab_magic_indicator)));
        // 86: carousel showing its first book; 88: one row per book, sides alternating; 87: big book + list
        assertEquals(List.of("Salt and Starlight", LIGHTHOUSE, "Signal from Hollow Moon", "The Glass Orchard",
                "A Kitchen on Willow Lane", "Beyond the Ninth Ridge", "Salt and Starlight", "The Clockmaker's Alibi"),
                names(page(pager, 0)));
        assertEquals(R.id.bookName, find(page(pager, 0), LIGHTHOUSE).getId());
        assertEquals(R.id.bookName1, find(page(pager, 0), "Signal from Hollow Moon").getId());
        tap(page(pager, 0), LIGHTHOUSE);
        assertReaderStarted(home, "1001");

        // layoutType 1: RecommendFragment, the 84 shelf as the top banner, the other shelves as the grid
        tap(home.findViewById(R.id.tab_magic_indicator), "For You");
        waitUntil("grid", () -> !names(page(pager, 1)).isEmpty());
        assertEquals(List.of("The Glass Orchard", LIGHTHOUSE, "Salt and Starlight", "The Clockmaker's Alibi",
                "Beyond the Ninth Ridge", "Signal from Hollow Moon", "A Kitchen on Willow Lane", "The Glass Orchard"),
                names(page(pager, 1)));
        tap(page(pager, 1), "Beyond the Ninth Ridge");
        assertReaderStarted(home, "1004");

        ActivityUtils.goReadActivity(home, "", "");
        assertEquals(home.getString(R.string.book_info_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void pullToRefreshReloadsShelves() {
        visitorLogin();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewPageShelf);
        waitUntil("featured shelves", () -> find(page(pager, 0), LIGHTHOUSE) != null);
        int likes = Integer.parseInt(likes(page(pager, 0)));
        boolean[] liked = {false};
        new NetModel().doPost(NetApi.ANDROID_URL_BOOK_COLLECT_ADD, Map.of("bookId", "1001"), r -> liked[0] = true);
        waitUntil("like", () -> liked[0]);
        idle(500);
        assertEquals(String.valueOf(likes), likes(page(pager, 0)));

        View refresh = page(pager, 0).findViewById(R.id.refreshable_view);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        waitUntil("reloaded like count", () -> String.valueOf(likes + 1).equals(likes(page(pager, 0))));
    }

    private static void assertReaderStarted(HomeActivity home, String bookId) {
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(bookId, ConfigService.getStringValue("bookId", ""));
    }

    private static View page(ViewPager pager, int index) {
        return ((ViewPagerAdapterRecommend) pager.getAdapter()).fragments.get(index).getView();
    }

    private static List<String> names(View view) {
        List<String> books = StandInServer.bookNames();
        return view == null ? List.of() : texts(view).stream().filter(books::contains).collect(Collectors.toList());
    }

    /** The like count in the row of The Lighthouse Keeper's Letter. */
    private static String likes(View page) {
        return ((TextView) row(find(page, LIGHTHOUSE)).findViewById(R.id.likes)).getText().toString();
    }

    /** The view a tap on v lands on: the nearest one that handles clicks. */
    private static View row(View v) {
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void tap(View root, String text) {
        row(find(root, text)).performClick();
        idle(50);
    }

    private static View find(View v, String text) {
        if (v == null || v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
