package com.calsavan.book.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calsavan.book.JobTest;
import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.constansts.UserConstants;
import com.calsavan.book.ui.home.HomeActivity;
import com.calsavan.stub.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RootServiceTest extends JobTest {

    /** First start: the application queues the visitor login on RootService; the job signs in. */
    @Test
    public void visitorLoginAtFirstStart() {
        // The phone hands the work ReaderApplication.onCreate queued (root_task=0) to the service. (The queue
        // itself is not checked: JobIntentService keeps the first test's JobScheduler for the whole JVM.)
        Robolectric.buildService(RootService.class).create().get()
                .onHandleWork(new Intent().putExtra(UserConstants.ROOT_TASK, UserConstants.ROOT_TASK_CODE));
        // The visitor sign-in finishes after onHandleWork returns, so poll until the application
        // reports a login.
        waitUntil("visitor login", () -> ReaderApplication.getInstance().isLogin());

        String token = UserConstants.getToken();
        StandInServer.User visitor = server.user(token);
        assertEquals(UserConstants.getUserId(), visitor.getId());
        // 0 is the login type the server records for a visitor; a Facebook sign-in records 1.
        assertEquals(0, visitor.getLoginType());
        assertTrue(ReaderApplication.getInstance().isVisitorLogin());

        // Later calls carry the token: as another device (no udid session), Mine still gets this user.
        UserConstants.setUUid("another-device");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.mine_total).performClick();
        waitUntil("mine", () -> shows(home, visitor.getName()));
        // Gives any late answer time to replace the token or user id before they are compared.
        idle(500);
        assertEquals(token, UserConstants.getToken());
        assertEquals(visitor.getId(), UserConstants.getUserId());
    }
}
