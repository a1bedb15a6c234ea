/*
 * Drives HomeActivity under Robolectric against StandInServer and checks which tab is showing. It
 * switches tabs first through the bottom navigation clicks, then through EventBus MessageEvents.
 * Waits rely on JobTest's waitUntil and idle to run the main looper. A tab counts as shown when
 * its fragment sits in home_fl_content and is not hidden.
 */
package com.calsavan.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.calsavan.book.constansts.UserConstants;
import com.calsavan.book.dao.MessageEvent;
import com.calsavan.book.ui.home.HomeActivity;
import com.calsavan.book.ui.home.discover.DiscoverRootFragment;
import com.calsavan.book.ui.home.mine.MineFragment;
import com.calsavan.book.ui.home.shelf.LibraryFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job: the launcher's Home with its three tabs (Discover, Library, Mine). */
public class HomeJobTest extends JobTest {

    @Test
    public void launcherShowsDiscoverAndBottomNavigationSwitchesTabs() {
        // Logs in first so the Mine tab has a user id to show.
        visitorLogin();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        // Discover titles arrive from the server asynchronously, so this polls instead of
        // asserting at once.
        waitUntil("discover books", () -> shows(home, "Salt and Starlight"));
        String library = home.getString(R.string.my_library);
        assertFalse(shows(home, library));

        home.findViewById(R.id.library_total).performClick();
        idle(100);
        assertTrue(shows(home, library));
        assertFalse(shows(home, "Salt and Starlight"));

        home.findViewById(R.id.mine_total).performClick();
        waitUntil("account summary", () -> shows(home, "ID: " + UserConstants.getUserId()));
        assertFalse(shows(home, library));

        home.findViewById(R.id.discover_total).performClick();
        idle(100);
        assertTrue(shows(home, "Salt and Starlight"));
    }

    @Test
    public void eventsSelectTabs() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(DiscoverRootFragment.class, shownTab(home));
        // Each pair is an event code and the tab it must select. The last case returns to
        // Discover, so switching back away from Mine is checked too.
        Object[][] cases = {{1009, LibraryFragment.class}, {1010, MineFragment.class}, {1001, DiscoverRootFragment.class}};
        for (Object[] c : cases) {
            EventBus.getDefault().post(new MessageEvent((Integer) c[0], null));
            idle(50);
            assertEquals("event " + c[0], c[1], shownTab(home));
        }
    }

    private static Class<?> shownTab(HomeActivity home) {
        Class<?> shown = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.home_fl_content && !f.isHidden()) {
                // Fails if a second visible fragment is found in the content container. With none
                // visible, the method returns null.
                assertEquals("one tab shown", null, shown);
                shown = f.getClass();
            }
        }
        return shown;
    }
}
