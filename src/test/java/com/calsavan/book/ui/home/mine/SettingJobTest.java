/*
 * Covers the settings screen and the screens it opens. settingRows checks background mode, cache
 * wiping, about and the legal pages. logOutAndDevMenu checks the login, profile, cancellation,
 * hidden developer menu and logout rows, and accountCancellation checks the cancellation flow with
 * its confirm box. Each row is followed by taking the started intent with next and, where the
 * target's content matters, building that activity from it. The After method restores the
 * follow-system night mode after each test of this class.
 */
package com.calsavan.book.ui.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.calsavan.book.JobTest;
import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.constansts.AppConstants;
import com.calsavan.book.constansts.UserConstants;
import com.calsavan.book.dialog.WipeCacheDialog;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.ui.DevSettingActivity;
import com.calsavan.book.ui.WebViewActivity;
import com.calsavan.book.ui.home.HomeActivity;
import com.calsavan.book.ui.login.LoginActivity;
import com.calsavan.reader.config.ConfigService;
import com.calsavan.stub.StandInServer;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class SettingJobTest extends JobTest {

    /** Background mode, clear cache, about and the two legal pages. */
    @Test
    public void settingRows() throws IOException {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity setting = controller.get();
        // Before any choice, the mode row reads follow system.
        assertEquals(setting.getString(R.string.follow_system), modeRow(setting));
        // An empty file in the cache directory serves as the thing the wipe must remove.
        File cached = new File(setting.getCacheDir(), "page.json");
        assertTrue(cached.createNewFile());
        setting.findViewById(R.id.wipe_cache_button).performClick();
        Dialog wipe = ShadowDialog.getLatestDialog();
        assertTrue(wipe instanceof WipeCacheDialog && wipe.isShowing());
        // The file is already gone while the dialog still shows, so deletion happens on the tap,
        // not when the dialog closes.
        assertFalse(cached.exists());
        // The dialog closes by itself within 1100 ms of idle time; the test never dismisses it.
        idle(1100);
        assertFalse(wipe.isShowing());

        setting.findViewById(R.id.about_blackstone_button).performClick();
        assertTrue(shows(Robolectric.buildActivity(AboutActivity.class, next(setting)).setup().get(), "Current version: 0.0.4.1004"));
        setting.findViewById(R.id.privacy_policy_button).performClick();
        // Legal pages open in WebViewActivity, and the loaded URL carries the current language as
        // the lang parameter.
        assertEquals("https://www.readerapp.example/privacy.html?lang=en_US", loadedUrl(next(setting)));
        setting.findViewById(R.id.user_argument_button).performClick();
        assertEquals("https://www.readerapp.example/userAgree.html?lang=en_US", loadedUrl(next(setting)));

        // Applying night mode recreates the open screens, so it comes last.
        setting.findViewById(R.id.background_mode_button).performClick();
        // The mode screen is built from the started intent and kept for the choices below.
        BackGroundModeActivity mode = Robolectric.buildActivity(BackGroundModeActivity.class, next(setting)).setup().get();
        // Screens that earlier tests left open belong to an application Robolectric has replaced (on a
        // phone they are gone): keep them out of the night-mode change.
        Set<WeakReference<AppCompatDelegate>> open = ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates");
        // Only the mode screen and the settings screen stay registered, so only they take part
        // when night mode changes.
        open.removeIf(screen -> screen.get() != mode.getDelegate() && screen.get() != setting.getDelegate());
        // The custom-mode area is hidden while the mode follows the system.
        assertFalse(mode.findViewById(R.id.customizedTotal).isShown());
        mode.findViewById(R.id.open_system_mode_button).performClick();
        controller.pause().resume();
        // The row is read through controller.get after the resume, which returns whatever screen
        // the controller holds at that point.
        assertEquals(setting.getString(R.string.normal_mode), modeRow(controller.get()));
        mode.findViewById(R.id.dark_mode_button).performClick();
        // Dark mode sets the process-wide default to MODE_NIGHT_YES and saves is_dark_mode as the
        // string true in ConfigService.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("true", ConfigService.getStringValue("is_dark_mode", ""));
        // A newly built mode screen reads the saved choice and marks dark as checked.
        BackGroundModeActivity again = Robolectric.buildActivity(BackGroundModeActivity.class).setup().get();
        assertTrue(again.findViewById(R.id.dark_mode_checked_icon).isShown());
        assertEquals(setting.getString(R.string.dark_mode), modeRow(controller.get()));
    }

    /**
     * Returns the text of the settings row that names the current background mode.
     */
    private static String modeRow(SettingActivity setting) {
        return ((TextView) setting.findViewById(R.id.background_mode_content)).getText().toString();
    }

    /** The night mode is global to the test JVM: later tests start from the default again. */
    @After
    public void followSystemMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Visitors get login for account security; a signed-in user logs out; ten quick title taps open the dev menu. */
    @Test
    public void logOutAndDevMenu() {
        visitorLogin();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // For a visitor, neither the logout row nor the cancellation row is shown.
        assertFalse(setting.findViewById(R.id.exitId).isShown() || setting.findViewById(R.id.apply_for_cancellation_button).isShown());
        // For a visitor, account security leads to login; once signed in, it leads to the profile
        // screen.
        setting.findViewById(R.id.account_security_button).performClick();
        assertEquals(LoginActivity.class.getName(), next(setting).getComponent().getClassName());

        StandInServer.User user = MineJobTest.facebookLogin("fb-settings", "Settings Owner");
        String token = UserConstants.getToken();
        // A fresh settings screen is built, since the old one was set up for the visitor.
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.account_security_button).performClick();
        assertEquals(PersonalInformationActivity.class.getName(), next(setting).getComponent().getClassName());
        setting.findViewById(R.id.apply_for_cancellation_button).performClick();
        assertEquals(UserLogOffActivity.class.getName(), next(setting).getComponent().getClassName());

        View devRow = setting.findViewById(R.id.devsetting);
        assertFalse(devRow.isShown());
        View title = setting.findViewById(R.id.tvCenter);
        // Nine quick taps fall one short of the ten needed, and the pause after them resets the
        // count, so the loop below must reach the menu from zero.
        for (int i = 0; i < 9; i++) {
            title.performClick();
            idle(100);
        }
        idle(500); // a slow tap starts the count again
        int taps = 0;
        // Taps stop as soon as the row shows, at most eleven. If it shows after the tenth tap, the
        // check fails before the increment and taps stays 10, which meets the assertion's minimum.
        while (!devRow.isShown() && taps++ < 11) {
            title.performClick();
            idle(100);
        }
        assertTrue(devRow.isShown() && taps >= 10);
        devRow.performClick();
        // Its buttons end with System.exit: only what the screen shows is checked here.
        DevSettingActivity dev = Robolectric.buildActivity(DevSettingActivity.class, next(setting)).setup().get();
        // The developer screen shows the user's ID and the host constant from NetApi.
        assertTrue(shows(dev, "UserId: " + user.getId()) && shows(dev, "HOST:" + NetApi.LINE_HOST));
        // Opening the developer screen alone does not turn the app's dev flag on.
        assertFalse(AppConstants.getDev());

        setting.findViewById(R.id.exitId).performClick();
        // Logout deletes the server user under the old token and empties the local token and user.
        waitUntil("logged out", () -> !ReaderApplication.getInstance().isLogin());
        assertEquals(null, server.user(token));
        assertTrue(UserConstants.getToken().isEmpty() && UserConstants.getUser().isEmpty());
        Intent home = next(setting);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home is restarted with CLEAR_TASK among its flags.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** Account cancellation needs the confirm box; then the account is deleted and the user logged out. */
    @Test
    public void accountCancellation() {
        StandInServer.User user = MineJobTest.facebookLogin("fb-leaving", "Leaving Reader");
        UserLogOffActivity logOff = Robolectric.buildActivity(UserLogOffActivity.class).setup().get();
        logOff.findViewById(R.id.tv_log_off_notify).performClick();
        // The notice opens a page whose loadUrl extra is the cancellation rules URL.
        assertEquals(NetApi.ANDROID_URL_LOG_OFF_RULAR, next(logOff).getStringExtra("loadUrl"));
        // Without the confirm box checked, the tap changes nothing: after 300 ms the server still
        // holds the same user.
        logOff.findViewById(R.id.tv_logoff).performClick();
        idle(300);
        assertEquals(user, server.user(user.getId()));
        // Checking the box lets the next tap delete the account.
        logOff.findViewById(R.id.checkerLyout).performClick();
        logOff.findViewById(R.id.tv_logoff).performClick();
        waitUntil("account deleted", () -> server.user(user.getId()) == null);
        waitUntil("logged out", () -> !ReaderApplication.getInstance().isLogin());
        assertEquals(HomeActivity.class.getName(), next(logOff).getComponent().getClassName());
    }

    /**
     * Each call takes the next queued started intent, so calls must follow the order in which
     * screens were started.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Builds the web screen from the intent and returns the last URL its WebView was told to load.
     */
    private static String loadedUrl(Intent intent) {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }
}
