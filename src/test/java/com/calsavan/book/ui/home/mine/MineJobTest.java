/*
 * Checks Home's Me tab for a visitor and for a signed-in VIP user, and provides facebookLogin,
 * which ProfileJobTest and SettingJobTest also use to sign in. The row test pairs each row ID with
 * the activity it must start by index. The logout test makes the user VIP through direct server
 * calls, posts an EventBus message, then waits for the already open tab to show the change. Only
 * after that does it log out.
 */
package com.calsavan.book.ui.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.calsavan.book.JobTest;
import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.constansts.UserConstants;
import com.calsavan.book.dao.MessageEvent;
import com.calsavan.book.dialog.LanguageDialog;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.NetRulesTest;
import com.calsavan.book.ui.home.HomeActivity;
import com.calsavan.book.ui.login.LoginActivity;
import com.calsavan.stub.StandInServer;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MineJobTest extends JobTest {

    /** Mine shows the account (name, ID, VIP offer) and each row opens its screen. */
    @Test
    public void mineShowsAccountAndOpensRows() {
        visitorLogin();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.mine_total).performClick();
        // The visitor's ID comes from UserConstants once visitorLogin has run.
        String id = UserConstants.getUserId();
        waitUntil("mine", () -> shows(home, "ID: " + id));
        // Here server.user is looked up by the ID; facebookLogin looks it up by the token.
        assertTrue(shows(home, server.user(id).getName()));
        assertTrue(shows(home, "Join VIP to read every book"));
        assertTrue(shows(home, "Log in to keep your library"));

        // rows and screens must keep the same length and order: rows[i] must start screens[i].
        // Both the VIP and account rows lead to recharge, and for a visitor the avatar row leads
        // to login.
        int[] rows = {R.id.vipStatus, R.id.mineAccountLayout, R.id.mineAvatarLayout, R.id.readingHistory, R.id.llConsumeHistory,
                R.id.setting, R.id.feedback_button, R.id.applies_for_the_cancellation_button};
        Class<?>[] screens = {RechargeActivity.class, RechargeActivity.class, LoginActivity.class, ReadingHistoryActivity.class,
                RechargeHistoryActivity.class, SettingActivity.class, FeedbackActivity.class, UserLogOffActivity.class};
        idle(500); // the VIP button ignores taps within 500 ms of the (test) clock's start
        // Each check takes its started intent off the queue, so the next iteration sees only the
        // intent its own click started.
        for (int i = 0; i < rows.length; i++) {
            home.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // Tapping the ID shows it in a toast with the same "ID: " prefix.
        home.findViewById(R.id.id).performClick();
        assertEquals("ID: " + id, ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.languageLayout).performClick();
        // The Language row opens a dialog rather than starting a screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LanguageDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** After a VIP Facebook user logs out, Mine shows a guest again, not the user's name or VIP. */
    @Test
    public void logoutShowsAGuest() {
        visitorLogin();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.mine_total).performClick();
        // Login happens after Home is built, so the open tab must pick up the new user without
        // being rebuilt.
        facebookLogin("fb-mine", "Ann Lee");
        // The purchase token is registered first, then an order is made for vip_month, and its
        // data.topUpId is sent with that token to the Google pay callback.
        server.registerPurchase("token-MineJobTest");
        JSONObject order = (JSONObject) NetRulesTest.call(true, NetApi.ANDROID_URL_PAY_ORDER_GOOGLE, Map.of("productId", "vip_month"));
        NetRulesTest.call(true, NetApi.ANDROID_URL_PAY_CALL_GOOGLE,
                Map.of("purchaseToken", "token-MineJobTest", "topUpId", order.optJSONObject("data").optString("topUpId")));
        // The tab is then expected to show the user's name and a Renew offer as for a VIP; the
        // wait below follows this post.
        EventBus.getDefault().post(new MessageEvent(11000, null));
        waitUntil("mine shows the VIP Facebook user", () -> shows(home, "Ann Lee") && shows(home, "Renew"));
        // Logout goes through the application rather than the tab, so the tab has to react on its
        // own.
        ReaderApplication.getInstance().logout();
        waitUntil("mine shows a guest", () -> !shows(home, "Ann Lee"));
        // Both the account name and the VIP button fall back to guest texts.
        assertEquals("Guest", ((TextView) home.findViewById(R.id.account_name)).getText().toString());
        assertEquals("Join VIP", ((TextView) home.findViewById(R.id.vipStatus)).getText().toString());
    }

    /** Logs in through the login screen's Facebook server call (the SDK part is LoginJobTest's). */
    static StandInServer.User facebookLogin(String facebookId, String name) {
        // fbThirdLogin is called directly with an empty third argument; the activity is built only
        // to host that call.
        Robolectric.buildActivity(LoginActivity.class).setup().get().fbThirdLogin(facebookId, name, "", "fb-token");
        // Login counts as done once the application no longer reports a visitor login.
        waitUntil("facebook login", () -> !ReaderApplication.getInstance().isVisitorLogin());
        // The server user is looked up by the new token and returned for the caller's assertions.
        return server.user(UserConstants.getToken());
    }
}
