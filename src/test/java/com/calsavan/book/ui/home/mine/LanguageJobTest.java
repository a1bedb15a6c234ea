package com.calsavan.book.ui.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.calsavan.book.JobTest;
import com.calsavan.book.R;
import com.calsavan.book.constansts.AppConstants;
import com.calsavan.book.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LanguageJobTest extends JobTest {

    @Test
    public void languageSwitchRestartsHomeAndSetsTheLangHeader() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil("an English request", () -> "en_US".equals(server.lastHeader("lang")));
        home.findViewById(R.id.mine_total).performClick();
        idle(100);
        home.findViewById(R.id.languageLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.child2).performClick();

        assertEquals("es", AppConstants.getLanguage(home));
        assertTrue(home.isFinishing());
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);

        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, restart).setup().get();
        waitUntil("a Spanish request", () -> "es".equals(server.lastHeader("lang")));
        again.findViewById(R.id.mine_total).performClick();
        idle(100);
        again.findViewById(R.id.languageLayout).performClick();
        assertEquals(again.getString(R.string.strl_ngua_espanhola), ((TextView) again.findViewById(R.id.languageTip)).getText().toString());
    }
}
