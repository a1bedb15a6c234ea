/*
 * Part of the start program for the backend stand-in (see Phone): launches the app's launcher activity
 * under Robolectric against the running stand-in, waits for the Discover page to show its books, prints
 * the visible texts and saves a screenshot. Named without "Test" so that surefire does not run it.
 */
package com.calsavan.stub;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsavan.book.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneLaunch {

    @Test
    public void launch() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        List<String> books = StandInServer.bookNames();
        long end = System.currentTimeMillis() + 20_000;
        long settled = Long.MAX_VALUE;
        // Network answers arrive on OkHttp's threads and are posted to the main looper; keep running it.
        while (System.currentTimeMillis() < Math.min(end, settled)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            if (settled == Long.MAX_VALUE && showsBook(decor, false, books)) {
                settled = System.currentTimeMillis() + 1_500; // a little longer, for the covers
            }
        }
        for (String text : texts(decor)) {
            System.out.println(text);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screenshot.png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        if (settled == Long.MAX_VALUE) {
            throw new AssertionError("the Discover page showed no book from the stand-in within 20 s");
        }
    }

    /** Whether a list (the Discover page's, not the title bar's search hint) shows a catalogue book. */
    private static boolean showsBook(View view, boolean inList, List<String> books) {
        if (!view.isShown()) {
            return false;
        }
        inList |= view instanceof RecyclerView;
        if (inList && view instanceof TextView && books.contains(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsBook(((ViewGroup) view).getChildAt(i), inList, books)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Texts of the shown TextViews, in layout order (the job tests read the screen this way too). */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
