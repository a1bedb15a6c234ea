package com.calsavan.book.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.calsavan.book.constansts.AppConstants;

import java.util.Locale;

/**
 * 切换应用语言。Saved tags: en, es, pt, in (Indonesian), tw (traditional Chinese).
 */
public class LanguageUtils {

    /**
     * Saves the language, applies it and restarts the app at the given activity.
     */
    public static void switchLanguage(String language, Activity activity, Class<? extends Activity> cls) {
        // The choice is saved before the restart so the new activity can read it back.
        AppConstants.setLanguage(activity, language);
        // The application context and the activity hold separate Resources, so each is updated.
        applyLanguage(activity.getApplicationContext(), language);
        applyLanguage(activity, language);
        Intent intent = new Intent(activity, cls);
        // NEW_TASK with CLEAR_TASK finishes every activity of the task, so none keeps strings of
        // the old locale.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Sets the default locale and the locale of the context's resources.
     */
    @SuppressWarnings("deprecation")
    public static void applyLanguage(Context context, String language) {
        Locale locale = getLocale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private static Locale getLocale(String language) {
        // "tw" is the app's own tag, not an ISO code. It maps to zh_TW.
        if ("tw".equals(language)) {
            return Locale.TRADITIONAL_CHINESE;
        }
        if ("es".equals(language) || "pt".equals(language) || "in".equals(language)) {
            return new Locale(language);
        }
        // Any other tag, including "en" and null, falls back to English.
        return Locale.ENGLISH;
    }
}
