/*
 * Runs LoginActivity's Facebook and Google login flows under Robolectric, handing each SDK's
 * result straight back through receiveResult instead of opening its screen. The first test starts
 * on Home's Mine tab as a visitor. After the Facebook token comes back, it checks the server's
 * user record, Mine's name and ID line, the toast and the avatar's new target. The second walks
 * the failure paths (Facebook cancel, a Facebook OK with no data, a Google failure status) and
 * then logs in with a Google account. The @After hook clears the Facebook SDK's static token and
 * profile so one test's login cannot reach the next.
 */
package com.calsavan.book.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calsavan.book.JobTest;
import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.constansts.UserConstants;
import com.calsavan.book.ui.home.HomeActivity;
import com.calsavan.book.ui.home.mine.PersonalInformationActivity;
import com.calsavan.stub.StandInServer;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginJobTest extends JobTest {

    /** A visitor taps the Mine avatar, logs in with Facebook; Mine then shows the Facebook user. */
    @Test
    public void facebookLoginFromMine() {
        visitorLogin();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.mine_total).performClick();
        waitUntil("mine", () -> shows(home, "Guest "));
        home.findViewById(R.id.mineAvatarLayout).performClick();
        // Built from the intent Home started, so LoginActivity receives the same extras Home put
        // in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        // The SDK answers the Facebook screen it was asked to open with a token for the asked permissions.
        login.findViewById(R.id.login_button).performClick();
        // The SDK's LoginClient.Request is read back from the started intent so the token can
        // carry exactly the permissions that were asked for.
        Intent fb = shadowOf(login).getNextStartedActivity();
        LoginClient.Request request = fb.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        assertTrue(request.getPermissions().contains("public_profile"));
        // The profile is set before the result arrives; the test expects its full name on Mine and
        // in the server's user record.
        Profile.setCurrentProfile(new Profile("fb-ann", "Ann", null, "Lee", "Ann Lee", null, null));
        // The token's application id is the one FacebookSdk is configured with, and its user id
        // matches the profile's id.
        AccessToken token = new AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb-ann", request.getPermissions(),
                null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        shadowOf(login).receiveResult(fb, Activity.RESULT_OK,
                new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)));

        waitUntil("mine shows the Facebook user", () -> shows(home, "Ann Lee"));
        StandInServer.User user = server.user(UserConstants.getToken());
        // The server records login type 1 for Facebook, against 2 for Google further down.
        assertEquals(1, user.getLoginType());
        assertEquals("Ann Lee", user.getName());
        // Mine shows "ID: " followed by the id the server assigned.
        assertTrue(shows(home, "ID: " + user.getId()));
        assertTrue(login.isFinishing());
        assertEquals("Logged in", ShadowToast.getTextOfLatestToast());
        // Once logged in, the avatar opens PersonalInformationActivity instead of the login
        // screen.
        home.findViewById(R.id.mineAvatarLayout).performClick();
        assertEquals(PersonalInformationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Facebook cancel closes the sheet, a Facebook error is shown on it; a Google error is shown and the
     * retry with an account logs in.
     */
    @Test
    public void googleLoginAndFailures() {
        // This test calls no visitorLogin first.
        LoginActivity fbLogin = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fbLogin.findViewById(R.id.login_button).performClick();
        // A cancelled result with no data shows a toast and closes the login screen.
        shadowOf(fbLogin).receiveResult(shadowOf(fbLogin).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals("Login cancelled", ShadowToast.getTextOfLatestToast());
        assertTrue(fbLogin.isFinishing());
        LoginActivity fbError = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fbError.findViewById(R.id.login_button).performClick();
        // RESULT_OK without data counts as a failure: it shows a toast and the screen stays open
        // for another try.
        shadowOf(fbError).receiveResult(shadowOf(fbError).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
        assertFalse(fbError.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.google_button).performClick();
        Intent google = shadowOf(login).getNextStartedActivity();
        // The failure Status is put under the extra key Google Sign-In reads; the toast ends with
        // that status code.
        shadowOf(login).receiveResult(google, Activity.RESULT_CANCELED, new Intent().putExtra("googleSignInStatus", new Status(12501)));
        assertEquals("signInResult:failed code=12501", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(ReaderApplication.getInstance().isLogin());

        // The retry is on the same activity, which stayed open after the failure.
        login.findViewById(R.id.google_button).performClick();
        google = shadowOf(login).getNextStartedActivity();
        // The library's factory of a signed-in account (id, id token, email, names, photo, expiry, ...).
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-1", "google-id-token", "a@example.com", "Ann", "Ann", "Lee",
                null, Long.MAX_VALUE / 1000, "g-1", Collections.emptySet());
        shadowOf(login).receiveResult(google, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        waitUntil("google login", () -> ReaderApplication.getInstance().isLogin());
        assertEquals(2, server.user(UserConstants.getToken()).getLoginType());
        // The user id the app stores matches the server's record for the new token.
        assertEquals(UserConstants.getUserId(), server.user(UserConstants.getToken()).getId());
        // A Google login also ends visitor mode.
        assertFalse(ReaderApplication.getInstance().isVisitorLogin());
        assertTrue(login.isFinishing());
    }

    /** The Facebook SDK keeps its token and profile in statics that outlive the test. */
    @After
    public void signOutOfFacebook() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }
}
