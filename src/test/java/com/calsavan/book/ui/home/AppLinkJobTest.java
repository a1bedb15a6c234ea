/*
 * Checks the ways HomeActivity can be told to open a book when it starts: a view intent with a
 * link, a link asking for another language, text on the clipboard, and an attribution waiting on
 * the server. started and openedBook share one path. They wait for the activity's next started
 * intent, check that it targets ReadActivity, set that reader up, and return its bookId extra.
 * Header checks then wait until the server has last seen the expected value.
 */
package com.calsavan.book.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.calsavan.book.JobTest;
import com.calsavan.book.constansts.AppConstants;
import com.calsavan.book.ui.ReadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AppLinkJobTest extends JobTest {

    /** Waits for the activity the given one starts. */
    private static Intent started(Activity activity) {
        // A one-element array lets the lambda keep the intent it polls for. Each poll consumes the
        // next started intent, so the first non-null one is the one returned.
        Intent[] started = new Intent[1];
        waitUntil("a started activity", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits for the reader the activity starts, opens it and answers its bookId. */
    private static String openedBook(Activity activity) {
        Intent read = started(activity);
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        // The reader is set up from the very intent home started, so it runs with the extras home
        // chose.
        Robolectric.buildActivity(ReadActivity.class, read).setup();
        return read.getStringExtra("bookId");
    }

    @Test
    public void viewLinkOpensTheBookAndSetsTheAdChannel() {
        // The link's query holds bookId, chapterId and adChannel. The adChannel value 7 is later
        // expected in the ad-channel request header.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("calsavan://open?bookId=1003&chapterId=0&adChannel=7"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, link).setup().get();
        assertEquals("1003", openedBook(home));
        waitUntil("ad channel header", () -> "7".equals(server.lastHeader("ad-channel")));
    }

    @Test
    public void linkInAnotherLanguageSwitchesLanguageThenOpensTheBook() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("calsavan://open?bookId=1005&chapterId=0&adChannel=7&language=1"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, link).setup().get();
        // Here the first start is a restart of HomeActivity, not the reader. The language is
        // already stored as "tw" before the rebuilt home opens book 1005.
        Intent restart = started(home);
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("tw", AppConstants.getLanguage(home));
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, restart).setup().get();
        assertEquals("1005", openedBook(again));
        // The tw language is expected to reach the server as the lang header value zh_TW.
        waitUntil("lang header", () -> "zh_TW".equals(server.lastHeader("lang")));
    }

    @Test
    public void clipboardLinkOpensTheBookOnce() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's middle part, 1004, becomes the book id, and its last part, web42, becomes the
        // webUdid header.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "CalsaVan_1004_web42"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("1004", openedBook(home));
        waitUntil("web udid header", () -> "web42".equals(server.lastHeader("webUdid")));
        // The clip is used once.
        assertTrue(TextUtils.isEmpty(clipboard.getPrimaryClip().getItemAt(0).getText()));
    }

    @Test
    public void serverAttributionOpensTheBookOnce() {
        server.setPendingAttribution("1006", "0", 3, 2);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("1006", openedBook(home));

        // The same attribution again is ignored.
        server.setPendingAttribution("1006", "0", 3, 2);
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A 2000 ms idle gives the second home time to act on the repeated attribution before the
        // test checks that it started nothing.
        idle(2000);
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
