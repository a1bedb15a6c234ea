/*
 * Gives helpers to find a screen's LoadView and read its state, and tests two behaviours of the
 * screen bases. First, ConsumptionHistoryActivity's load view goes from error through loading to
 * empty after a retry. Second, RecommendFragment loads only when its ViewPager page is first
 * shown. state reads child visibilities, so it depends on the ll_loading and ll_empty ids inside
 * LoadView.
 */
package com.calsavan.book.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calsavan.book.JobTest;
import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.constansts.UserConstants;
import com.calsavan.book.ui.home.HomeActivity;
import com.calsavan.book.ui.home.discover.DiscoverRootFragment;
import com.calsavan.book.ui.home.discover.RecommendFragment;
import com.calsavan.book.ui.home.mine.ConsumptionHistoryActivity;
import com.calsavan.book.view.LoadView;

import java.util.UUID;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The rules the screen bases carry: the load view around a request, its retry, the lazy first load. */
public class BaseScreensTest extends JobTest {

    /** The first LoadView under the view (a screen's own, else the base's). */
    public static LoadView loadView(View view) {
        // Pre-order search: the view itself, then each child in index order, so the first match in
        // layout order wins.
        if (view instanceof LoadView) {
            return (LoadView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LoadView found = loadView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static LoadView loadView(Activity activity) {
        return loadView(activity.getWindow().getDecorView());
    }

    /** What the load view shows: loading, empty, error or gone. */
    public static String state(LoadView view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "gone";
        }
        // Loading is checked before empty. A visible load view with neither child visible is
        // reported as error.
        return view.findViewById(R.id.ll_loading).getVisibility() == View.VISIBLE ? "loading"
                : view.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE ? "empty" : "error";
    }

    @Test
    public void loadViewAroundRequestAndRetry() {
        // Nobody is known to the stand-in for this device: the first request fails with redirect.
        UserConstants.setUUid(UUID.randomUUID().toString());
        ConsumptionHistoryActivity history = Robolectric.buildActivity(ConsumptionHistoryActivity.class).setup().get();
        LoadView load = loadView(history);
        waitUntil("error state", () -> "error".equals(state(load)));
        // onFail's text has the form code:<code>,message:<message>, and here it reaches the latest
        // toast.
        assertEquals("code:90009,message:Please log in", ShadowToast.getTextOfLatestToast());
        waitUntil("visitor login after redirect", () -> ReaderApplication.getInstance().isLogin());

        load.findViewById(R.id.errorBtn).performClick();
        // The retry sets the loading state at once, before the looper runs.
        assertEquals("loading", state(load));
        // The visitor signed in after the redirect has nothing recorded, so the retried request
        // ends empty.
        waitUntil("empty state", () -> "empty".equals(state(load)));
        assertTrue(shows(history, history.getString(R.string.consumption_history_empty)));
    }

    @Test
    public void lazyFirstLoadRunsOnceWhenShown() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil("discover books", () -> shows(home, "Salt and Starlight"));
        Fragment root = home.getSupportFragmentManager().getFragments().stream()
                .filter(DiscoverRootFragment.class::isInstance).findFirst().get();
        Fragment forYou = root.getChildFragmentManager().getFragments().stream()
                .filter(RecommendFragment.class::isInstance).findFirst().get();
        LoadView load = loadView(forYou.getView());
        // The page next to the shown one exists but has not loaded.
        assertEquals("gone", state(load));
        // Checked before the page is shown, so the books found later can only come from the lazy
        // load.
        assertFalse(texts(forYou.getView()).contains("Beyond the Ninth Ridge"));

        ViewPager pager = root.getView().findViewById(R.id.viewPageShelf);
        // Showing the page starts its first load synchronously, so loading is visible before any
        // idle.
        pager.setCurrentItem(1);
        assertEquals("loading", state(load));
        waitUntil("for-you books", () -> texts(forYou.getView()).contains("Beyond the Ninth Ridge"));

        pager.setCurrentItem(0);
        pager.setCurrentItem(1);
        // Leaving and coming back does not load again, and the load view stays gone.
        assertEquals("gone", state(load));
    }
}
