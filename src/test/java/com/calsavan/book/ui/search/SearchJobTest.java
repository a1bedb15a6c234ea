/*
 * Exercises SearchActivity's search box, paged result list and search history against the server
 * held by JobTest. Helpers open the activity once a recommended row has arrived, type a query and
 * fire IME_ACTION_SEARCH as the keyboard's search key would, and read either the result adapter's
 * data or the history layout's texts. The tests cover highlighting and paging for "the", which
 * gives ten results and then one more. They also cover asking a failed page again, and the
 * history's newest-first order, its cap of ten, the refused empty query and the confirm dialog for
 * clearing.
 */
package com.calsavan.book.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsavan.book.JobTest;
import com.calsavan.book.R;
import com.calsavan.book.ui.ReadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class SearchJobTest extends JobTest {

    private SearchActivity open() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        waitUntil("recommended rows", () -> shows(search, "Signal from Hollow Moon"));
        return search;
    }

    private static void search(SearchActivity search, String query) {
        EditText edit = search.findViewById(R.id.edit_text);
        edit.setText(query);
        // Calls the box's editor-action listener exactly as a tap on the keyboard's search key
        // would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static BookSearchAdapter adapter(SearchActivity search) {
        return (BookSearchAdapter) ((RecyclerView) search.findViewById(R.id.search_result_view)).getAdapter();
    }

    private static int results(SearchActivity search) {
        // Counts the adapter's data, so rows that are not laid out on screen count too.
        return adapter(search).getData().size();
    }

    private static List<String> history(SearchActivity search) {
        return texts(search.findViewById(R.id.flowLayout_search_history));
    }

    @Test
    public void searchShowsHighlightedMatchesPagesAndSavesHistory() {
        SearchActivity search = open();
        search(search, "the");
        waitUntil("first page", () -> results(search) == 10);
        RecyclerView list = search.findViewById(R.id.search_result_view);
        TextView name = list.getChildAt(0).findViewById(R.id.bookName1);
        Spanned spanned = (Spanned) name.getText();
        ForegroundColorSpan[] spans = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
        assertTrue(name.getText() + " has the query highlighted", spans.length > 0);
        // Lowercased so a match shown as "The" also passes; the first span must cover just the
        // matched text.
        assertEquals("the", spanned.subSequence(spanned.getSpanStart(spans[0]), spanned.getSpanEnd(spans[0])).toString().toLowerCase());
        View footer = adapter(search).getFooterLayout().getChildAt(0);
        // The end footer stays hidden while more pages may follow.
        assertEquals(View.GONE, footer.getVisibility());

        // Scrolling the list to its end loads page 2, the last (shorter) one, which shows the end footer.
        for (int i = 0; i < 10 && results(search) == 10; i++) {
            list.scrollBy(0, 1000);
            idle(50);
        }
        // Page 2 holds one result, fewer than a full page of 10, so it is the last and the end
        // footer shows.
        waitUntil("second page", () -> results(search) == 11);
        assertEquals(View.VISIBLE, footer.getVisibility());

        // Position 10 is the eleventh row, the only one on page 2; scrolling to it makes it bound
        // so findViewHolderForAdapterPosition is not null.
        list.scrollToPosition(10);
        idle(100);
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        Intent read = shadowOf(search).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("1011", read.getStringExtra("bookId"));

        // Clearing the box shows the history: the query once, though saved for both pages.
        search.findViewById(R.id.iv_delete).performClick();
        // Both page requests were made for the same query, yet history lists it once.
        assertEquals(List.of("the"), history(search));
    }

    @Test
    public void failedPageIsAskedAgainByTheNextLoadMore() {
        SearchActivity search = open();
        search(search, "the");
        waitUntil("first page", () -> results(search) == 10);
        // Makes the server fail the next request to the search path, which is the page-2 request
        // that loadMore triggers.
        server.failNext("/search/query");
        loadMore(search.findViewById(R.id.search_result_view));
        waitUntil("failed page", () -> "HttpException".equals(ShadowToast.getTextOfLatestToast()));
        // The second loadMore gets page 2 again, giving 11 results; skipping to a later page would
        // leave the count at 10.
        loadMore(search.findViewById(R.id.search_result_view));
        waitUntil("second page", () -> results(search) == 11);
    }

    @Test
    public void historyKeepsNewestTenAndClearsOnConfirm() {
        SearchActivity search = open();
        // Queries with no match show the empty layout; each is saved, newest first, ten at most.
        List<String> expected = new ArrayList<>();
        // Eleven queries with no match; each is put at the front of expected, and the wait for the
        // empty layout makes each search finish before the next.
        for (int i = 1; i <= 11; i++) {
            search(search, "zz" + i);
            expected.add(0, "zz" + i);
            waitUntil("answer " + i, () -> search.findViewById(R.id.emptyLayout).isShown());
        }
        search.findViewById(R.id.iv_delete).performClick();
        // After eleven saves only the newest ten are kept, zz11 down to zz2.
        assertEquals(expected.subList(0, 10), history(search));
        // Searching an older entry again (here by tapping it) moves it to the front.
        TextView older = ((ViewGroup) search.findViewById(R.id.flowLayout_search_history)).getChildAt(5).findViewById(R.id.tv_history);
        older.performClick();
        waitUntil("answer", () -> search.findViewById(R.id.emptyLayout).isShown());
        search.findViewById(R.id.iv_delete).performClick();
        assertEquals("zz6", history(search).get(0));
        // The entry moved to the front without adding a duplicate.
        assertEquals(10, history(search).size());

        // An empty query is refused before any request and leaves the screen as it was.
        search(search, "");
        assertEquals(search.getString(R.string.please_input_search_content), ShadowToast.getTextOfLatestToast());
        assertTrue(search.findViewById(R.id.flowLayout_search_history).isShown());
        // No request started: the history is still shown and the loading view is hidden.
        assertFalse(search.findViewById(R.id.ll_loading).isShown());

        // Clearing asks first: cancel keeps the history, confirm removes it.
        search.findViewById(R.id.tv_history_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        assertEquals(10, history(search).size());
        search.findViewById(R.id.tv_history_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_button).performClick();
        // Confirming both hides the history layout and removes all its children.
        assertFalse(search.findViewById(R.id.flowLayout_search_history).isShown());
        assertEquals(0, ((ViewGroup) search.findViewById(R.id.flowLayout_search_history)).getChildCount());
    }
}
