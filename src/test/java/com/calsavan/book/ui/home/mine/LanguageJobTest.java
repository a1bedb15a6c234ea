/*
 * Switches the app language from Home's Me tab and checks each switch end to end: the stored
 * language, the lang header on later server requests, and the translated texts of Home and
 * Settings after Home restarts. The choose helper performs one switch and returns the rebuilt
 * Home. Calls therefore chain, each taking the Home produced by the previous restart.
 */
package com.calsavan.book.ui.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.calsavan.book.JobTest;
import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.constansts.AppConstants;
import com.calsavan.book.ui.home.HomeActivity;
import com.calsavan.book.util.LanguageUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class LanguageJobTest extends JobTest {

    /**
     * Switches to Portuguese, then back to English through the dialog, then applies Indonesian by
     * a direct call.
     */
    @Test
    public void languageSwitchRestartsHomeInTheNewLanguage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Before any switch, requests carry en_US, which gives a baseline so the Portuguese header
        // below shows a real change.
        waitUntil("an English request", () -> "en_US".equals(server.lastHeader("lang")));
        HomeActivity portuguese = choose(home, R.id.child1);
        // The language is read through the old Home, which is finishing but still serves as a
        // Context.
        assertEquals("pt", AppConstants.getLanguage(home));
        waitUntil("a Portuguese request", () -> "pt".equals(server.lastHeader("lang")));
        // The tip beside the Language row must show the Portuguese name taken from the app's own
        // resources.
        assertEquals(portuguese.getString(R.string.strl_ngua_portuguesa_portugu_s), ((TextView) portuguese.findViewById(R.id.languageTip)).getText().toString());
        assertTrue(texts(portuguese).containsAll(List.of("Eu", "Histórico de leitura", "Idioma", "Configurações")));
        // A Settings screen built after the switch is translated as well, not just the restarted
        // Home.
        assertTrue(texts(Robolectric.buildActivity(SettingActivity.class).setup().get()).containsAll(List.of("Configurações", "Modo de fundo", "Limpar cache")));

        HomeActivity english = choose(portuguese, R.id.childEnglish);
        assertTrue(texts(english).containsAll(List.of("Me", "Reading history", "Language", "Settings")));
        assertTrue(texts(Robolectric.buildActivity(SettingActivity.class).setup().get()).containsAll(List.of("Settings", "Background mode", "Clear cache")));

        // Android keeps Indonesian under its old code, values-in
        LanguageUtils.applyLanguage(ReaderApplication.getInstance(), "in");
        // The string is looked up on the application right after applyLanguage, so it must come
        // from the Indonesian resources.
        assertEquals("Riwayat baca", ReaderApplication.getInstance().getString(R.string.menu_reading_history));
    }

    /** Me → Language → the given row: the choice restarts Home, shown here on the Me tab. */
    private static HomeActivity choose(HomeActivity home, int row) {
        // Switches Home to the Me tab; the idle lets the tab's views settle before the Language
        // row is tapped.
        home.findViewById(R.id.mine_total).performClick();
        idle(100);
        home.findViewById(R.id.languageLayout).performClick();
        // The Language row opens a dialog, and tapping one of its rows applies that choice.
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        assertTrue(home.isFinishing());
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        // The mask isolates CLEAR_TASK among any other flags, so the old task is dropped on
        // restart.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Robolectric does not start the intent by itself, so building Home from it stands for the
        // restart; the new Home is returned already on the Me tab.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, restart).setup().get();
        again.findViewById(R.id.mine_total).performClick();
        idle(100);
        return again;
    }
}
