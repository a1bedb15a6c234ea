package com.calsavan.book.ui.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Parcel;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsavan.book.JobTest;
import com.calsavan.book.R;
import com.calsavan.book.constansts.UserConstants;
import com.calsavan.book.dao.UserDao;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.NetRulesTest;
import com.calsavan.stub.StandInServer;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

public class RechargeJobTest extends JobTest {

    /**
     * The grades are shown; paying makes an order on the server, but Google Play bills nothing here: the
     * failure is logged to the server, the user stays non-VIP and the history lists the unpaid order.
     */
    @Test
    public void rechargeVipUnpaid() {
        visitorLogin();
        StandInServer.User user = server.user(UserConstants.getToken());
        // History is checked while empty, so the later order is the only row.
        RechargeHistoryActivity history = Robolectric.buildActivity(RechargeHistoryActivity.class).setup().get();
        waitUntil("empty history", () -> shows(history, "No recharge records yet"));

        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // Grades load from the server; 29.99 appearing means they are in.
        waitUntil("grades", () -> shows(recharge, "29.99"));
        for (String text : Arrays.asList("Join VIP to read every book", "7 days", "1.99", "30 days", "4.99", "360 days",
                "VIP members read every chapter")) {
            assertTrue(text, shows(recharge, text));
        }
        RecyclerView grid = recharge.findViewById(R.id.recycle_recharge);
        // Child 2 is the third grade, whose order shows up later as "VIP 360 days" at 29.99.
        grid.getChildAt(2).findViewById(R.id.rl_item_view).performClick();
        // Selection is checked after a short pass of the main loop.
        idle(100);
        assertTrue(grid.getChildAt(2).findViewById(R.id.rl_item_view).isSelected());

        // No Play Store: billing does not connect, no order is made.
        recharge.findViewById(R.id.tv_recharge_btn).performClick();
        // Without a Play Store the failure is only logged to the server.
        waitUntil("failure logged", () -> server.requestLogs().contains("Google Play billing is not available"));
        // Play connects but knows no such product: the order is made and nothing is bought.
        installPlay();
        // With the billing service in place, the same tap makes an order that is never paid.
        recharge.findViewById(R.id.tv_recharge_btn).performClick();
        waitUntil("failure logged", () -> server.requestLogs().contains("No products are available"));
        // Neither the server nor the local user becomes VIP, and the screen stays open.
        assertFalse(user.isVip());
        assertFalse(UserDao.getInstance().getUserInfo().vip);
        assertFalse(recharge.isFinishing());
        // The feedback hint is a link to Feedback.
        TextView hint = recharge.findViewById(R.id.feedback_tips);
        // The hint carries a ClickableSpan; calling its onClick does what tapping the link would.
        ClickableSpan[] link = ((Spanned) hint.getText()).getSpans(0, hint.length(), ClickableSpan.class);
        link[0].onClick(hint);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(recharge).getNextStartedActivity().getComponent().getClassName());

        RechargeHistoryActivity orders = Robolectric.buildActivity(RechargeHistoryActivity.class).setup().get();
        waitUntil("the order", () -> shows(orders, "VIP 360 days"));
        // The order is listed with its price and as unpaid.
        assertTrue(shows(orders, "- $ 29.99") && shows(orders, "unpaid"));
        RecyclerView rows = orders.findViewById(R.id.recycle_content);
        // Exactly one row: the attempt without Play made no order.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /**
     * Both order lists (recharge and consumption history) get past failed loads: a failed load-more stops
     * its spinner and the next one asks for the same page again; a refresh leaves no stale rows to scroll
     * while it waits, and when it fails it stops its spinner, so the next pull refreshes.
     */
    @Test
    public void orderHistoryPagesThroughFailures() {
        visitorLogin();
        // Eleven orders: a first page of 10 and one on the next page.
        for (int i = 0; i < 11; i++) {
            NetRulesTest.call(true, NetApi.ANDROID_URL_PAY_ORDER_GOOGLE, Map.of("productId", "vip_month"));
        }
        for (Class<? extends Activity> type : Arrays.asList(RechargeHistoryActivity.class, ConsumptionHistoryActivity.class)) {
            Activity history = Robolectric.buildActivity(type).setup().get();
            RecyclerView rows = history.findViewById(R.id.recycle_content);
            View refresh = history.findViewById(R.id.refresh_layout);
            // Waits for the 10 rows to be laid out as well, so the scroll has children to move.
            waitUntil("first page", () -> rows.getAdapter().getItemCount() == 10 && rows.getChildCount() > 0);
            // Scrolling to the end starts a load-more, which fails.
            failing(() -> rows.scrollBy(0, 10_000));
            // An upward pull asks for the next page again and now gets the 11th row.
            pull(refresh, 400, 100);
            waitUntil(type.getSimpleName() + " second page", () -> rows.getAdapter().getItemCount() == 11);

            // Back at the top, so the downward pull below is a refresh.
            rows.scrollToPosition(0);
            idle(100);
            // The refresh fails while the list is scrolled during the wait.
            failing(() -> {
                pull(refresh, 100, 400);
                rows.scrollBy(0, 300); // while the refresh is on its way
            });
            // No children: the rows were cleared when the refresh started, so there was nothing
            // stale to scroll.
            assertEquals(type.getSimpleName(), 0, rows.getChildCount());
            // This refresh starts only because the failed one stopped its spinner.
            pull(refresh, 100, 400);
            // A refresh loads only the first page: 10 rows.
            waitUntil(type.getSimpleName() + " refreshed", () -> rows.getAdapter().getItemCount() == 10);
        }
    }

    /** Runs the action with the next order list request failing, and waits for the failure's toast. */
    private static void failing(Runnable action) {
        // Counted first so the failure's toast is a new one.
        int toasts = ShadowToast.shownToastCount();
        // Only the next request to this path fails; later ones succeed.
        server.failNext("/consume/core/pay/list/order");
        action.run();
        waitUntil("failure", () -> ShadowToast.shownToastCount() > toasts);
        // Leaves time for the screen to stop its spinner after the toast.
        idle(100);
    }

    /**
     * Stands in for the Play Store's billing service on the phone: every call is answered with 0 (OK for
     * the checks, nothing for the queries), so billing connects and sells nothing.
     */
    private static class PlayService extends Binder {
        /**
         * Every call gets a reply with no exception and 0, whatever the code.
         */
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // reply is null for one-way calls, which need no answer.
            if (reply != null) {
                reply.writeNoException();
                reply.writeInt(0);
            }
            // true marks the call as handled.
            return true;
        }
    }

    private static void installPlay() {
        // The package, service and action the Play billing library binds to.
        ComponentName play = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Only added if missing, so repeated calls do not register the service twice.
        packages.addServiceIfNotPresent(play);
        packages.addIntentFilterForService(play, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        // Binding to that component hands out PlayService as the binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(play, new PlayService());
    }
}
