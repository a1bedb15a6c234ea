/*
 * Drives the Discover area of HomeActivity: the tab strip, a pager of shelf pages, and the
 * adapters and item views that draw each kind of shelf. Helpers search the view tree. find is a
 * depth-first search for the first shown TextView with a given text. row climbs to the nearest
 * parent that handles clicks, and tap clicks that row. names keeps only texts that are catalogue
 * book names. page reaches a page fragment's view through the pager adapter's fragment list. Some
 * tests put a NetModel that answers at once into a fragment's private field, so a refresh
 * completes inside the call and can be checked straight after.
 */
package com.calsavan.book.ui.home.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calsavan.book.JobTest;
import com.calsavan.book.R;
import com.calsavan.book.adapter.discover.DiscoverRecommendation2Adapter;
import com.calsavan.book.adapter.discover.FourRecommendationChildItemView;
import com.calsavan.book.adapter.discover.SecondRecommendationAdapter;
import com.calsavan.book.adapter.discover.ThreeRecommendationAdapter;
import com.calsavan.book.base.baseview.BaseItemView;
import com.calsavan.book.bean.BaseShelf;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.net.okhttp.OkHttpHelper;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.ui.ReadActivity;
import com.calsavan.book.ui.home.HomeActivity;
import com.calsavan.book.view.ViewPagerAdapterRecommend;
import com.calsavan.book.view.discover.FaceBookChildItemView;
import com.calsavan.book.view.discover.OneBookLeftView;
import com.calsavan.book.view.discover.SecondRecommendationChildItemView;
import com.calsavan.book.view.discover.ThreeRecommendationChildItemView;
import com.calsavan.reader.config.ConfigService;
import com.calsavan.stub.StandInServer;
import com.google.gson.Gson;

import io.reactivex.plugins.RxJavaPlugins;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.stream.Collectors;

/** Job: Discover (tab strip, shelves by layout id, RecommendFragment banner and grid, refresh, open a book). */
public class DiscoverJobTest extends JobTest {
    /**
     * This book has id "1001" in the catalogue and serves as the probe for taps and like counts.
     */
    private static final String LIGHTHOUSE = "The Lighthouse Keeper's Letter";

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void tabsShelvesAndGridOpenBooks() {
        // The tall 2000dp screen lets every shelf on the first page be laid out, which find needs
        // because it only matches shown views.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewPageShelf);
        // names returns an empty list for a page with no view yet or with no bound shelf, so this
        // waits for real content.
        waitUntil("featured shelves", () -> !names(page(pager, 0)).isEmpty());
        assertEquals(List.of("Featured", "For You", "New"), texts(home.findViewById(R.id.tab_magic_indicator)));
        // 86: carousel showing its first book; 88: one row per book, sides alternating; 87: big book + list
        assertEquals(List.of("Salt and Starlight", LIGHTHOUSE, "Signal from Hollow Moon", "The Glass Orchard",
                "A Kitchen on Willow Lane", "Beyond the Ninth Ridge", "Salt and Starlight", "The Clockmaker's Alibi"),
                names(page(pager, 0)));
        // The neighbouring books land in differently named views, bookName and bookName1, which
        // shows the alternating rows.
        assertEquals(R.id.bookName, find(page(pager, 0), LIGHTHOUSE).getId());
        assertEquals(R.id.bookName1, find(page(pager, 0), "Signal from Hollow Moon").getId());
        tap(page(pager, 0), LIGHTHOUSE);
        // assertReaderStarted checks the target class from the intent but takes the book id from
        // the stored bookId config value.
        assertReaderStarted(home, "1001");

        // layoutType 1: RecommendFragment, the 84 shelf as the top banner, the other shelves as the grid
        tap(home.findViewById(R.id.tab_magic_indicator), "For You");
        waitUntil("grid", () -> !names(page(pager, 1)).isEmpty());
        assertEquals(List.of("The Glass Orchard", LIGHTHOUSE, "Salt and Starlight", "The Clockmaker's Alibi",
                "Beyond the Ninth Ridge", "Signal from Hollow Moon", "A Kitchen on Willow Lane", "The Glass Orchard"),
                names(page(pager, 1)));
        tap(page(pager, 1), "Beyond the Ninth Ridge");
        assertReaderStarted(home, "1004");

        // An empty book id is refused with the book_info_wrong toast, and no activity is started.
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
        // The like is posted straight through a new NetModel. The shown count must stay the same
        // after the 500 ms idle, because only a refresh reloads it.
        new NetModel().doPost(NetApi.ANDROID_URL_BOOK_COLLECT_ADD, Map.of("bookId", "1001"), r -> liked[0] = true);
        waitUntil("like", () -> liked[0]);
        idle(500);
        assertEquals(String.valueOf(likes), likes(page(pager, 0)));

        View refresh = page(pager, 0).findViewById(R.id.refreshable_view);
        long t = SystemClock.uptimeMillis();
        // A synthetic down, a move 300 px lower, and an up, spaced 50 ms apart, form the pull
        // gesture on the refreshable view.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        // After the pull the row must show one more like than was read at first.
        waitUntil("reloaded like count", () -> String.valueOf(likes + 1).equals(likes(page(pager, 0))));
    }

    /** Leaving the screen while a refresh of either page kind is in flight cancels it, so its answer touches no destroyed view. */
    @Test
    public void leavingDuringRefreshCancelsIt() {
        List<Throwable> errors = new ArrayList<>();
        // The handler collects errors that RxJava would otherwise raise globally, and the finally
        // block resets it so other tests are not affected.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
            ViewPager pager = controller.get().findViewById(R.id.viewPageShelf);
            waitUntil("featured shelves", () -> !names(page(pager, 0)).isEmpty());
            ((DiscoverFragment) fragments(pager).get(0)).refreshData(false);
            ((RecommendFragment) fragments(pager).get(1)).refreshData(false);
            // The activity is destroyed while both refreshes are still in flight. The wait for
            // zero running calls and the 200 ms idle let their answers arrive before the error
            // list is checked.
            controller.pause().stop().destroy();
            waitUntil("refresh done", () -> OkHttpHelper.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
            idle(200);
            assertEquals(List.of(), errors);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    /** Two runs of ranking shelves make two ranking groups, and a last empty ranking shelf drops none. */
    @Test
    public void rankingRunsStaySeparate() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewPageShelf);
        waitUntil("featured shelves", () -> !names(page(pager, 0)).isEmpty());
        DiscoverFragment fragment = (DiscoverFragment) fragments(pager).get(0);
        // Every shelf gets the same one-book content except Top D, whose list is empty.
        String book = "[{\"book\":{\"id\":\"1001\",\"name\":\"" + LIGHTHOUSE + "\"}}]";
        JSONObject answer = new JSONObject("{\"success\":true,\"data\":{\"shelves\":["
                + "{\"id\":\"1\",\"name\":\"Top A\",\"layoutId\":60,\"content\":" + book + "},"
                + "{\"id\":\"2\",\"name\":\"Mid\",\"layoutId\":88,\"content\":" + book + "},"
                + "{\"id\":\"3\",\"name\":\"Top B\",\"layoutId\":60,\"content\":" + book + "},"
                + "{\"id\":\"4\",\"name\":\"End\",\"layoutId\":88,\"content\":" + book + "},"
                + "{\"id\":\"5\",\"name\":\"Top C\",\"layoutId\":60,\"content\":" + book + "},"
                + "{\"id\":\"6\",\"name\":\"Top D\",\"layoutId\":60,\"content\":[]}]}}");
        // the stand-in has one set of shelves; this answer comes through the fragment's own request
        ReflectionHelpers.setField(fragment, "netModel", new NetModel() {
            @Override
            public void doGet(String url, Map<String, ?> params, INetCallBack<JSONObject> callBack) {
                // onSuccess runs synchronously, so shelfList is already rebuilt when refreshData
                // returns.
                callBack.onSuccess(answer);
            }
        });
        fragment.refreshData(false);
        // Expected trace: each run of layoutId 60 shelves becomes one shelf named Ranking, whose
        // entries are named after the run's shelves. The runs are Top A, then Top B, then Top C
        // with Top D. Empty Top D adds no entry, but Top C is kept, while Mid and End keep their
        // own names.
        List<BaseShelf> shelves = ReflectionHelpers.getField(fragment, "shelfList");
        assertEquals(List.of("Ranking [Top A]", "Mid", "Ranking [Top B]", "End", "Ranking [Top C]"), shelves.stream()
                .map(s -> s.layoutId == 60 ? s.name + " " + s.list.stream().map(ShelfBook::getName).collect(Collectors.toList()) : s.name)
                .collect(Collectors.toList()));
    }

    /**
     * A recommendation row whose shelf has no books draws nothing instead of crashing, and each row
     * draws its books with its own child view.
     */
    @Test
    public void recommendationRows() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BaseShelf books = new BaseShelf();
        books.list = List.of(shelfBook(LIGHTHOUSE, "", null), shelfBook("Salt and Starlight", "", null));
        BaseShelf empty = new BaseShelf();
        empty.list = new ArrayList<>();
        DiscoverRecommendation2Adapter one = new DiscoverRecommendation2Adapter(home, books, null);
        // Setting null data makes this first row draw nothing. The empty-shelf
        // SecondRecommendationAdapter and the ThreeRecommendationAdapter on a bare BaseShelf must
        // also draw nothing.
        one.setData(null);
        SecondRecommendationAdapter second = new SecondRecommendationAdapter(home, books, null);
        ThreeRecommendationAdapter three = new ThreeRecommendationAdapter(home, books, null);
        RecyclerView list = new RecyclerView(home);
        VirtualLayoutManager manager = new VirtualLayoutManager(home);
        list.setLayoutManager(manager);
        DelegateAdapter delegate = new DelegateAdapter(manager, false);
        list.setAdapter(delegate);
        delegate.addAdapters(List.of(one, new SecondRecommendationAdapter(home, empty, null),
                new ThreeRecommendationAdapter(home, new BaseShelf(), null), second, three));
        // Measuring and laying out at exactly 1080 by 4000 builds every row without a window, so
        // the child count reflects all the adapters.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The two children left are the filled second and three rows, each holding two book views
        // of its own type.
        assertEquals(2, list.getChildCount());
        assertEquals(List.of(SecondRecommendationChildItemView.class, SecondRecommendationChildItemView.class),
                itemViews(list.getChildAt(0)));
        assertEquals(List.of(ThreeRecommendationChildItemView.class, ThreeRecommendationChildItemView.class),
                itemViews(list.getChildAt(1)));
    }

    /** A reused book view bound to a book without recommend text, or to an entry without a book, keeps nothing of the last one. */
    @Test
    public void reusedBookViewsShowOnlyTheirBook() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShelfBook lighthouse = shelfBook(LIGHTHOUSE, "Must read", "1001");
        ShelfBook plain = shelfBook("Salt and Starlight", "", "1002");

        FourRecommendationChildItemView four = new FourRecommendationChildItemView(home);
        four.bindView(lighthouse, 0);
        four.bindView(plain, 1);
        // The view first shows a book with recommend text "Must read". After rebinding to a book
        // with empty recommend text, the author field must be empty rather than keep the old text.
        assertEquals("", ((TextView) four.findViewById(R.id.author)).getText().toString());

        OneBookLeftView one = new OneBookLeftView(home);
        one.initData(new Gson().fromJson("{\"book\":{\"name\":\"" + LIGHTHOUSE
                + "\",\"extendRecommend\":\"Must read\",\"author\":{\"name\":\"Mara Quillon\"}}}", ShelfBook.class));
        one.initData(plain);
        // After the second initData, each of the four name and author ids must read empty.
        for (int id : new int[] {R.id.tv_book_name, R.id.tv_book_name1, R.id.author, R.id.author1}) {
            assertEquals("", ((TextView) one.findViewById(id)).getText().toString());
        }

        FaceBookChildItemView face = new FaceBookChildItemView(home);
        face.setOnShelfViewClickListener(new OnShelfViewClickListener() {
            @Override
            public void onBookItemClick(ShelfBook shelfBook) {
                // The listener would start the reader for a real book, so a started activity after
                // the click would show a stale book kept by the view.
                ActivityUtils.goReadActivity(home, shelfBook.getBook().getId(), "");
            }

            @Override
            public void onItemMoreClick(BaseShelf shelf) {
            }
        });
        face.bindView(lighthouse, 0);
        // A bare ShelfBook has no book, so the name must clear and the tap on total must start
        // nothing.
        face.bindView(new ShelfBook(), 1);
        assertEquals("", ((TextView) face.findViewById(R.id.book_name)).getText().toString());
        face.findViewById(R.id.total).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** When the Discover root gets a new view, its tabs and pages are shown again. */
    @Test
    public void rootViewRecreatedShowsPagesAgain() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil("featured shelves", () -> !names(page(home.findViewById(R.id.viewPageShelf), 0)).isEmpty());
        FragmentManager manager = home.getSupportFragmentManager();
        Fragment root = root(home);
        // commitNow runs each transaction at once. Detaching destroys the root's view and
        // attaching builds a new one, so the pager must be looked up again from the new view.
        manager.beginTransaction().detach(root).commitNow();
        manager.beginTransaction().attach(root).commitNow();
        ViewPager pager = root.getView().findViewById(R.id.viewPageShelf);
        // the pager lays out its pages only once it has an adapter
        waitUntil("featured shelves again", () -> find(pager, LIGHTHOUSE).getWidth() > 0);
    }

    /** A retry of the tabs that the server refuses or answers with no tabs ends the loading cover. */
    @Test
    public void tabsRetryEndsLoading() throws Exception {
        // The tab request is set to fail first, so the load view shows its error button.
        server.failNext("/book/cdn/home/banner");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fragment root = root(home);
        View load = root.getView().findViewById(R.id.load_view);
        waitUntil("error", () -> load.findViewById(R.id.errorBtn).isShown());
        // the stand-in always has tabs; these answers come through the fragment's own request
        List<JSONObject> answers = new ArrayList<>(Arrays.asList(new JSONObject("{\"success\":false,\"message\":\"Busy\"}"),
                null, new JSONObject("{\"success\":true,\"data\":[]}")));
        ReflectionHelpers.setField(root, "netModel", new NetModel() {
            @Override
            public void doGet(String url, Map<String, ?> params, INetCallBack<JSONObject> callBack) {
                JSONObject answer = answers.remove(0);
                if (answer == null) {
                    callBack.onFail("HttpException");
                } else {
                    callBack.onSuccess(answer);
                }
            }
        });
        load.findViewById(R.id.errorBtn).performClick();
        assertEquals(View.GONE, load.getVisibility());
        root.getView().findViewById(R.id.iv_empty).performClick();
        assertTrue(load.findViewById(R.id.errorBtn).isShown());
        load.findViewById(R.id.errorBtn).performClick();
        assertEquals(View.GONE, load.getVisibility());
        assertTrue(root.getView().findViewById(R.id.empty_view).isShown());
    }

    /** The first start of a day is counted from local midnight, east and west of UTC at any hour. */
    @Test
    public void dayStartsAtLocalMidnight() {
        TimeZone zone = TimeZone.getDefault();
        try {
            // Pacific/Kiritimati is UTC+14 and Etc/GMT+12 is UTC-12, since the Etc names flip the
            // sign, so both extremes are tried.
            for (String id : List.of("Pacific/Kiritimati", "Etc/GMT+12")) {
                TimeZone.setDefault(TimeZone.getTimeZone(id));
                long midnight = LocalDate.now(ZoneId.of(id)).atStartOfDay(ZoneId.of(id)).toInstant().toEpochMilli();
                // A last start one second before local midnight must count as the first start of
                // the day, and one second after must not.
                ConfigService.saveValue("config_get_day_first_time", midnight - 1000);
                // The private isDayFirstStart is called on a fresh fragment that has never been
                // attached, so only the stored time and the default zone feed it.
                assertEquals(id, true, ReflectionHelpers.callInstanceMethod(new DiscoverRootFragment(), "isDayFirstStart"));
                ConfigService.saveValue("config_get_day_first_time", midnight + 1000);
                assertEquals(id, false, ReflectionHelpers.callInstanceMethod(new DiscoverRootFragment(), "isDayFirstStart"));
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private static ShelfBook shelfBook(String name, String recommend, String id) {
        // The JSON is built by string concatenation, so a null id is written as the text null and
        // the book's id reads "null".
        return new Gson().fromJson("{\"name\":\"" + name + "\",\"book\":{\"id\":\"" + id + "\",\"name\":\"" + name
                + "\",\"extendRecommend\":\"" + recommend + "\"}}", ShelfBook.class);
    }

    /** The classes of the book item views under v, in layout order. */
    private static List<Class<?>> itemViews(View v) {
        List<Class<?>> found = new ArrayList<>();
        // v itself is counted before its children, giving layout pre-order.
        if (v instanceof BaseItemView) {
            found.add(v.getClass());
        }
        // The instanceof check sits in the loop condition, so a plain view ends the loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found.addAll(itemViews(((ViewGroup) v).getChildAt(i)));
        }
        return found;
    }

    private static void assertReaderStarted(HomeActivity home, String bookId) {
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(bookId, ConfigService.getStringValue("bookId", ""));
    }

    private static View page(ViewPager pager, int index) {
        // getView is null before a page's view exists. names returns an empty list for null, which
        // makes early polls safe to repeat.
        return fragments(pager).get(index).getView();
    }

    private static Fragment root(HomeActivity home) {
        // get() throws if no DiscoverRootFragment is attached yet.
        return home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DiscoverRootFragment).findFirst().get();
    }

    private static List<Fragment> fragments(ViewPager pager) {
        // The pager adapter's fragments list gives pages by index, whether or not they are
        // currently shown.
        return ((ViewPagerAdapterRecommend) pager.getAdapter()).fragments;
    }

    private static List<String> names(View view) {
        List<String> books = StandInServer.bookNames();
        // The book names come from the server's catalogue, so labels and tab titles are dropped
        // and only book titles remain, in layout order.
        return view == null ? List.of() : texts(view).stream().filter(books::contains).collect(Collectors.toList());
    }

    /** The like count in the row of The Lighthouse Keeper's Letter. */
    private static String likes(View page) {
        // The likes view is looked up inside the clickable row of the probe book, not across the
        // whole page, so other rows' counts are not picked up.
        return ((TextView) row(find(page, LIGHTHOUSE)).findViewById(R.id.likes)).getText().toString();
    }

    /** The view a tap on v lands on: the nearest one that handles clicks. */
    private static View row(View v) {
        // This climbs parent by parent until a view has a click listener, which is where a real
        // tap would be handled.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void tap(View root, String text) {
        row(find(root, text)).performClick();
        // The 50 ms idle lets work posted by the click handler run before the test goes on.
        idle(50);
    }

    private static View find(View v, String text) {
        // A null v is returned as null. contentEquals compares against any CharSequence, so styled
        // text matches too. The isShown check skips hidden copies of a title.
        if (v == null || v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            // Children are searched in order and the first hit is returned, so the earliest match
            // in layout order wins.
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
