/*
 * Follows the reading history screen from the Me tab: empty before any reading, then listing a
 * book once the reader screen has loaded its content, then opening the reader again from that row.
 * The server records history when it serves a book's content, and the screen shows the new row
 * only after it is resumed.
 */
package com.calsavan.book.ui.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calsavan.book.JobTest;
import com.calsavan.book.R;
import com.calsavan.book.constansts.UserConstants;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.ui.ReadActivity;
import com.calsavan.book.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ReadingHistoryJobTest extends JobTest {

    /**
     * One visitor run covers the empty state, a read book appearing, and reopening it.
     */
    @Test
    public void historyListsOpenedBooksAndIsEmptyBefore() {
        visitorLogin();
        // The token is kept because the server user is looked up by it after reading.
        String token = UserConstants.getToken();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.mine_total).performClick();
        idle(100);
        home.findViewById(R.id.readingHistory).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ReadingHistoryActivity.class.getName(), intent.getComponent().getClassName());
        // The screen is built from the intent Me started, so it gets whatever extras Me passes.
        ActivityController<ReadingHistoryActivity> controller = Robolectric.buildActivity(ReadingHistoryActivity.class, intent).setup();
        ReadingHistoryActivity history = controller.get();
        waitUntil("empty view", () -> shows(history, "Nothing here yet"));

        // Reading a book (the server records it when it serves the content) lists it on return.
        ActivityUtils.goReadActivity(history, "The Clockmaker's Alibi", "1003", "0");
        // Building the reader from its started intent makes it request the book's content, which
        // the server records as history.
        Robolectric.buildActivity(ReadActivity.class, shadowOf(history).getNextStartedActivity()).setup();
        waitUntil("content served", () -> server.user(token).getHistory().contains("1003"));
        // A pause and resume reload the list; the row does not appear without them.
        controller.pause().resume();
        waitUntil("history row", () -> shows(history, "The Clockmaker's Alibi"));
        assertFalse(shows(history, "Nothing here yet"));

        ((RecyclerView) history.findViewById(R.id.recycle_shelf)).getChildAt(0).findViewById(R.id.layout).performClick();
        // Tapping the row starts the reader with the book's ID in the bookId extra.
        Intent read = shadowOf(history).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("1003", read.getStringExtra("bookId"));
    }
}
