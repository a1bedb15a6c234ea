/*
 * Drives the Library tab of HomeActivity and the reading-history page through Robolectric against
 * the server held by JobTest, checking what the shelf lists and how taps on it behave. The first
 * test adds three books with NetModel and flags one off-market on the server. It then clicks rows
 * to check the off-shelf toast, the ReadActivity launch and edit-mode deletion, where the
 * selection lives on the shelf rows but the count and the delete button live in Home's own layout.
 * The second shows that loading the history page leaves the shelf in MyCollectionActivity
 * unchanged, and the third covers the empty shelf, deleting with nothing selected, cancelling edit
 * mode and the empty view's button.
 */
package com.calsavan.book.ui.home.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavan.book.JobTest;
import com.calsavan.book.R;
import com.calsavan.book.constansts.UserConstants;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.NetRulesTest;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.ui.ReadActivity;
import com.calsavan.book.ui.home.HomeActivity;
import com.calsavan.book.ui.home.mine.MyCollectionActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class LibraryJobTest extends JobTest {

    /** The row of the shelf grid that shows this book name. */
    private static View row(View shelf, String name) {
        // Looks only at rows the RecyclerView currently has as children, so a book whose row is
        // not laid out ends in the AssertionError; the returned view is the row's item_shelf, the
        // part the tests click.
        ViewGroup grid = shelf.findViewById(R.id.recycle_shelf);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (name.equals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_book_name)).getText().toString())) {
                return grid.getChildAt(i).findViewById(R.id.item_shelf);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The view of the Library tab's only page, BookShelfFragment. */
    private static View shelfPage(HomeActivity home) {
        // findFirst().get() throws if no LibraryFragment has been added, so callers click the
        // Library tab and wait for its rows first.
        Fragment library = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LibraryFragment).findFirst().get();
        // Takes the first child fragment; requireView throws if that page's view has not been
        // created yet.
        return library.getChildFragmentManager().getFragments().get(0).requireView();
    }

    @Test
    public void shelfListsBooksEditsAndDeletesSelected() {
        visitorLogin();
        // Each success bumps this counter and onFail leaves it as it is, so one failed add keeps
        // the wait below from ever seeing 3.
        AtomicInteger added = new AtomicInteger();
        for (String id : List.of("1002", "1004", "1006")) {
            new NetModel().doPost(NetApi.ANDROID_URL_BOOK_SHELF_ADD, Map.of("bookId", id), new INetCallBack<JSONObject>() {
                @Override
                public void onSuccess(JSONObject o) {
                    added.incrementAndGet();
                }

                @Override
                public void onFail(String msg) {
                }
            });
        }
        waitUntil("books added", () -> added.get() == 3);
        // Flagged after the add, so book 1004 stays on this user's shelf but marked off-market;
        // the finally block clears the flag even when an assertion fails.
        server.setOffShelf("1004", true);
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            home.findViewById(R.id.library_total).performClick();
            waitUntil("shelf", () -> shows(home, "Salt and Starlight") && shows(home, "A Kitchen on Willow Lane"));
            View shelf = shelfPage(home);

            // A book taken off the market does not open.
            row(shelf, "Beyond the Ninth Ridge").performClick();
            // Tapping the off-market book shows book_off_shelf and starts nothing;
            // getNextStartedActivity takes the intent off Robolectric's queue, so the next read
            // sees only the following tap.
            assertEquals(home.getString(R.string.book_off_shelf), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(home).getNextStartedActivity());
            row(shelf, "Salt and Starlight").performClick();
            Intent read = shadowOf(home).getNextStartedActivity();
            assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
            // The tapped row's book was the first one added, id 1002.
            assertEquals("1002", read.getStringExtra("bookId"));

            // Edit mode: the selected books are counted on Home's delete button and deleted on the server.
            shelf.findViewById(R.id.changedButton).performClick();
            View delete = home.findViewById(R.id.delete_button);
            assertEquals(View.VISIBLE, delete.getVisibility());
            // In edit mode a row tap ticks the book instead of opening it.
            row(shelf, "Salt and Starlight").performClick();
            row(shelf, "A Kitchen on Willow Lane").performClick();
            // The label is the delete string, a space, a full-width opening bracket, the count and
            // an ASCII closing bracket: two ticks give " （2)", and it must match exactly.
            assertEquals(home.getString(R.string.str_delete) + " （2)", ((TextView) home.findViewById(R.id.delete_content)).getText().toString());
            // A row bound again, as after scrolling off and back, keeps its tick.
            ((RecyclerView) shelf.findViewById(R.id.recycle_shelf)).getAdapter().notifyDataSetChanged();
            idle(100);
            assertTrue(((CheckBox) row(shelf, "Salt and Starlight").findViewById(R.id.check_box)).isChecked());
            delete.performClick();
            // The button hides as soon as it is tapped, ending edit mode before the server has
            // answered.
            assertEquals(View.GONE, delete.getVisibility());
            String token = UserConstants.getToken();
            waitUntil("shelf without the deleted books", () -> !shows(home, "Salt and Starlight"));
            // Only the unticked off-market book is left, so exactly 1002 and 1006 were removed on
            // the server.
            assertEquals(List.of("1004"), server.user(token).getShelf());
            assertFalse(shows(home, "A Kitchen on Willow Lane"));
        } finally {
            server.setOffShelf("1004", false);
        }
    }

    @Test
    public void readingHistoryPageLeavesTheShelfCacheAlone() {
        visitorLogin();
        NetRulesTest.call(true, NetApi.ANDROID_URL_BOOK_SHELF_ADD, Map.of("bookId", "1002"));
        // The test expects this chapter request for 1003 to put that book in the reading history
        // that the page lists below.
        NetRulesTest.call(false, NetApi.ANDROID_URL_BOOK_CHAPTER, Map.of("bookId", "1003"));
        // ViewedFragment runs in a bare AppCompatActivity; commitNow creates its view before
        // refreshData is called.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewedFragment viewed = new ViewedFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, viewed).commitNow();
        viewed.refreshData();
        waitUntil("history", () -> shows(host, "The Clockmaker's Alibi"));

        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        waitUntil("shelf", () -> shows(collection, "Salt and Starlight"));
        // The shelf shows the book added above but not the history entry, so loading history did
        // not overwrite the shelf's data.
        assertFalse(shows(collection, "The Clockmaker's Alibi"));
    }

    @Test
    public void emptyShelfShowsEmptyViewAndDeleteNeedsASelection() {
        visitorLogin();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.library_total).performClick();
        waitUntil("empty shelf", () -> shows(home, "Go to Discover"));

        View shelf = shelfPage(home);
        shelf.findViewById(R.id.changedButton).performClick();
        View delete = home.findViewById(R.id.delete_button);
        // With nothing ticked, the label is the bare delete string with no bracketed count.
        assertEquals(home.getString(R.string.str_delete), ((TextView) home.findViewById(R.id.delete_content)).getText().toString());
        delete.performClick();
        // Deleting with no selection stays in edit mode.
        assertEquals(View.VISIBLE, delete.getVisibility());
        shelf.findViewById(R.id.cancel_button).performClick();
        assertEquals(View.GONE, delete.getVisibility());

        shelf.findViewById(R.id.text_empty_btn).performClick();
        idle(100);
        // The test checks only that the empty view's text is gone after its button is tapped.
        assertFalse(shows(home, "Go to Discover"));
    }
}
