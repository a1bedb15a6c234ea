package com.calsavan.book;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.constansts.UserConstants;
import com.calsavan.book.net.okhttp.OkHttpHelper;
import com.calsavan.book.service.RootService;
import com.calsavan.book.util.ActivityManagerUtils;
import com.calsavan.book.util.ViewExtensionUtils;
import com.calsavan.stub.PhoneLaunch;
import com.calsavan.stub.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * Base of the job tests: the app runs under Robolectric (the phone) against the backend stand-in. Network
 * answers arrive on OkHttp's threads and are posted to the main looper, so waiting means running it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public abstract class JobTest {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    /**
     * The phone has no Google Play services. Robolectric would "connect" any bound service with a null
     * binder, on which Facebook's SDK waits forever for the advertising id, so that
     * AppLinkData.fetchDeferredAppLinkData never answered; without the service it answers null.
     */
    @Before
    public void newPhone() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // each test is a new install with its own device id (HomeActivity sets one on a phone), so the
        // stand-in gives each its own visitor
        UserConstants.setUUid(UUID.randomUUID().toString());
    }

    /**
     * The JVM outlives a test: answers still in flight would reach the next test's screens, and static
     * registries (EventBus, AppCompat's night-mode list, the click guard) keep this test's activities and
     * times. Let the answers land, then forget them.
     */
    @After
    public void forgetTest() {
        waitUntil("requests in flight", () -> OkHttpHelper.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle(100);
        // getDefault builds a new bus with no subscribers on its next call.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.<Set<?>>getStaticField(AppCompatDelegate.class, "sActivityDelegates").clear();
        // the phone's clock starts again near 0 in every test: no tap of the next one counts as a repeat
        ReflectionHelpers.setStaticField(ViewExtensionUtils.class, "lastClickTime", -1000L);
        // The app's activity tracking starts empty for the next test.
        ReflectionHelpers.setStaticField(ActivityManagerUtils.class, "mApplication", null);
        ReflectionHelpers.<List<?>>getField(ReflectionHelpers.getStaticField(ActivityManagerUtils.class, "activityLifecycle"), "activityLinkedList").clear();
    }

    /**
     * Runs the main looper until the condition holds, for at most 10 s. A condition that throws
     * (a screen still being built) does not hold yet.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // Uses the wall clock, not looper time, because answers come from real OkHttp threads.
        long end = System.currentTimeMillis() + 10_000;
        RuntimeException last = null;
        while (true) {
            try {
                // The condition is tried before the first idle, so one that already holds costs no
                // looper time.
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException e) {
                last = e;
            }
            // The timeout reports the last exception the condition threw, if any.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what, last);
            }
            idle(50);
        }
    }

    /** Runs the main looper for the given time, letting answers in flight arrive. */
    protected static void idle(long millis) {
        // Looper time moves by the full amount and real time by at most 20 ms, so OkHttp threads
        // can post meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(Math.min(millis, 20));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Scrolls the list up a little, then down to its end, which loads its next page. */
    protected static void loadMore(RecyclerView list) {
        // Scrolling up first lets the scrolls down move the list even when it already sits at its
        // end.
        list.scrollBy(0, -100);
        for (int i = 0; i < 10; i++) {
            list.scrollBy(0, 1000);
            idle(50);
        }
    }

    /** Drags a finger over the view from fromY to toY: downwards pulls to refresh, upwards loads more. */
    protected static void pull(View view, int fromY, int toY) {
        // The three events share one down time and are 50 ms apart, all at x = 100.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /** Signs in as a visitor, the job the app queues on RootService at first start. */
    protected static void visitorLogin() {
        // The service is created, not started, and asked for the visitor login directly.
        Robolectric.buildService(RootService.class).create().get().visitorLogin();
        waitUntil("visitor login", () -> ReaderApplication.getInstance().isLogin());
    }

    /** The texts of the shown TextViews under the activity's window, in layout order. */
    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    protected static List<String> texts(View view) {
        return PhoneLaunch.texts(view);
    }

    protected static boolean shows(Activity activity, String text) {
        // This is a substring match, so "ID: 7" also matches "ID: 71".
        return texts(activity).stream().anyMatch(t -> t.contains(text));
    }
}
