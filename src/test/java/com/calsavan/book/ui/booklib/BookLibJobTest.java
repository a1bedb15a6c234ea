/*
 * Drives the book library screen under Robolectric through its label strip, book list and filter
 * sheet, checking book names against the server's fixed catalogue. The helpers read the label
 * strip directly. selected collects the texts of the selected children in child order. tap clicks
 * the first child holding a text. names reads the adapter's data rather than the drawn rows, so it
 * also counts books not yet scrolled into view. Every test starts a fresh activity and waits for
 * seven labels and a known book before acting.
 */
package com.calsavan.book.ui.booklib;

import static com.calsavan.book.base.BaseScreensTest.loadView;
import static com.calsavan.book.base.BaseScreensTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavan.book.JobTest;
import com.calsavan.book.R;
import com.calsavan.book.net.okhttp.OkHttpHelper;
import com.calsavan.book.ui.ReadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class BookLibJobTest extends JobTest {

    private BookLibActivity open() {
        // setup() creates, starts and resumes the activity. The wait that follows keeps a test
        // from tapping a strip that has no labels yet.
        BookLibActivity lib = Robolectric.buildActivity(BookLibActivity.class).setup().get();
        waitUntil("labels and books", () -> texts(lib.findViewById(R.id.label_top)).size() == 7 && shows(lib, "Salt and Starlight"));
        return lib;
    }

    /** The texts of the selected labels, in order. */
    private static List<String> selected(View labelsView) {
        List<String> selected = new ArrayList<>();
        ViewGroup group = (ViewGroup) labelsView;
        // Only direct children are walked. A child's texts are gathered from the whole child, so a
        // child holding several texts adds all of them.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).isSelected()) {
                selected.addAll(texts(group.getChildAt(i)));
            }
        }
        return selected;
    }

    private static void tap(View labelsView, String text) {
        ViewGroup group = (ViewGroup) labelsView;
        for (int i = 0; i < group.getChildCount(); i++) {
            // The first child whose texts contain the label wins. Throwing when nothing matches
            // makes a renamed label fail at the tap instead of passing silently.
            if (texts(group.getChildAt(i)).contains(text)) {
                group.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no label " + text);
    }

    private static List<String> names(BookLibActivity lib) {
        List<String> names = new ArrayList<>();
        // The adapter's data list is read, so the count includes rows that are not laid out yet.
        for (BookLibBean bean : ((BookLibAdapter) ((RecyclerView) lib.findViewById(R.id.rv_content)).getAdapter()).getData()) {
            names.add(bean.name);
        }
        return names;
    }

    @Test
    public void failedLoadsEndTheirSpinnersAndAreAskedAgain() {
        BookLibActivity lib = open();
        // A failed load-more ends its spinner, and the next one asks for the same page.
        server.failNext("/search/all");
        loadMore(lib.findViewById(R.id.rv_content));
        waitUntil("failed page", () -> "HttpException".equals(ShadowToast.getTextOfLatestToast()));
        loadMore(lib.findViewById(R.id.rv_content));
        // Eleven is the ten books of the first page plus the single book of the second. Reaching
        // it after the retry shows that the failed page was asked for again.
        waitUntil("second page", () -> names(lib).size() == 11);

        // A failed filter load dismisses the load view.
        ShadowToast.reset();
        server.failNext("/search/all");
        tap(lib.findViewById(R.id.label_top), "Romance");
        waitUntil("failed filter", () -> "HttpException".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("gone", state(loadView(lib)));
    }

    @Test
    public void quickTapsListOnlyTheNewestFilterAndTheSheetOutlivesRotation() {
        ActivityController<BookLibActivity> controller = Robolectric.buildActivity(BookLibActivity.class).setup();
        BookLibActivity lib = controller.get();
        // The controller is kept so the activity can be recreated below, which is why open() is
        // not used here.
        waitUntil("labels and books", () -> texts(lib.findViewById(R.id.label_top)).size() == 7 && shows(lib, "Salt and Starlight"));
        View top = lib.findViewById(R.id.label_top);
        tap(top, "Romance");
        tap(top, "Fantasy");
        // Six is the count for Romance and Fantasy together (Romance alone gives four in
        // labelRulesAndFilterSheet). Waiting for no running OkHttp calls as well lets an older
        // answer arrive before the count is judged.
        waitUntil("books of two labels", () -> names(lib).size() >= 6
                && OkHttpHelper.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // The extra 300 ms idle gives a late answer time to change the list before the exact count
        // is asserted.
        idle(300);
        assertEquals(6, names(lib).size());

        // The filter sheet is rebuilt when the screen turns.
        lib.findViewById(R.id.iv).performClick();
        idle(100);
        // recreate() tears the activity down and builds a new one. The sheet must then be found by
        // its tag in the new activity's fragment manager, read through controller.get().
        controller.recreate();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("bottomSheetDialogFragment") instanceof BookCategoryDialog);
    }

    @Test
    public void labelsFilterBooksPageAndOpenReader() {
        BookLibActivity lib = open();
        View top = lib.findViewById(R.id.label_top);
        // The labels are All plus six categories, in the server's order, and All is the only label
        // selected at first.
        assertEquals(List.of("All", "Romance", "Fantasy", "Mystery", "Adventure", "Science Fiction", "Family"), texts(top));
        assertEquals(List.of("All"), selected(top));

        // All books, ten a page: scrolling to the end loads the last one.
        RecyclerView list = lib.findViewById(R.id.rv_content);
        // This scrolls at most ten times, 1000 px each, and stops as soon as the adapter holds
        // more than the first page of ten. The idle after each step lets the load-more trigger
        // run.
        for (int i = 0; i < 10 && names(lib).size() == 10; i++) {
            list.scrollBy(0, 1000);
            idle(50);
        }
        waitUntil("second page", () -> names(lib).size() == 11);

        tap(top, "Mystery");
        waitUntil("mystery books", () -> names(lib).equals(List.of("The Clockmaker's Alibi", "Signal from Hollow Moon", "Letters to the Lost Quarter")));
        assertEquals(List.of("Mystery"), selected(top));
        assertTrue(shows(lib, "Letters to the Lost Quarter"));
        assertFalse(shows(lib, "Salt and Starlight"));
        // After a pick the picked label sits first in the strip, so the strip's order tracks how
        // recently each label was chosen.
        assertEquals("Mystery", texts(top).get(0));

        // Row 0 is The Clockmaker's Alibi, so the started intent must carry its id "1003" as
        // bookId.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root).performClick();
        Intent read = shadowOf(lib).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("1003", read.getStringExtra("bookId"));
    }

    @Test
    public void labelRulesAndFilterSheet() {
        BookLibActivity lib = open();
        View top = lib.findViewById(R.id.label_top);
        // The last selected label cannot be dropped.
        tap(top, "All");
        // Tapping the only selected label raises the at-least-one toast and leaves All selected.
        assertEquals(lib.getString(R.string.str_label_select_at_least_one), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("All"), selected(top));

        // Up to three labels replace All; a fourth is refused; the newest comes first.
        tap(top, "Romance");
        // Worked counts: Romance alone gives 4, adding Fantasy gives 6, and adding Mystery gives
        // 9.
        waitUntil("romance books", () -> names(lib).size() == 4);
        tap(top, "Fantasy");
        waitUntil("books of two labels", () -> names(lib).size() == 6);
        tap(top, "Mystery");
        waitUntil("books of three labels", () -> names(lib).size() == 9);
        // selected reads children in strip order, so this order shows each new label moved to the
        // front.
        assertEquals(List.of("Mystery", "Fantasy", "Romance"), selected(top));
        tap(top, "Family");
        // A fourth label is refused with a toast and no request, so there is nothing to wait for
        // before checking the selection.
        assertEquals(lib.getString(R.string.str_label_select_at_most_three), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Mystery", "Fantasy", "Romance"), selected(top));
        tap(top, "Fantasy");
        // Seven is Mystery's three books plus Romance's four, after Fantasy's two are gone.
        waitUntil("Fantasy dropped", () -> names(lib).size() == 7);
        assertEquals(List.of("Mystery", "Romance"), selected(top));

        // The filter sheet: picking Family drops All; confirming filters the list.
        tap(top, "All");
        // Tapping All clears the other labels, and ten is the first page of all books.
        waitUntil("all books", () -> names(lib).size() == 10);
        lib.findViewById(R.id.iv).performClick();
        idle(100);
        // The sheet is found by the tag "bottomSheetDialogFragment". requireView throws if its
        // view is not built yet, which the 100 ms idle before it allows for.
        View sheet = ((DialogFragment) lib.getSupportFragmentManager().findFragmentByTag("bottomSheetDialogFragment")).requireView();
        assertEquals(List.of("All"), selected(sheet.findViewById(R.id.label)));
        tap(sheet.findViewById(R.id.label), "Family");
        // Inside the sheet, picking Family drops All at once, before any confirm.
        assertEquals(List.of("Family"), selected(sheet.findViewById(R.id.label)));
        sheet.findViewById(R.id.confirm).performClick();
        waitUntil("family books", () -> names(lib).equals(List.of("The Lighthouse Keeper's Letter", "Beyond the Ninth Ridge",
                "A Kitchen on Willow Lane", "The Ferryman's Daughter")));
        // Confirming copies the sheet's selection to the top strip.
        assertEquals(List.of("Family"), selected(top));

        // Closing the sheet without confirming changes nothing.
        lib.findViewById(R.id.iv).performClick();
        idle(100);
        View again = ((DialogFragment) lib.getSupportFragmentManager().findFragmentByTag("bottomSheetDialogFragment")).requireView();
        tap(again.findViewById(R.id.label), "Romance");
        again.findViewById(R.id.close).performClick();
        idle(100);
        assertEquals(List.of("Family"), selected(top));
        // Four is the Family list from the confirm above, so the closed sheet's Romance pick
        // caused no reload.
        assertEquals(4, names(lib).size());
    }
}
