/*
 * Drives the feedback screen through Robolectric against the test server. One test fills both
 * texts, picks a photo through the gallery intent, submits, then checks what the server recorded
 * and where the thank-you panel leads. The other checks that short or blank text never reaches the
 * server. Both tests read the submit button's enabled state as the screen's verdict on the input.
 */
package com.calsavan.book.ui.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calsavan.book.JobTest;
import com.calsavan.book.R;
import com.calsavan.book.constansts.UserConstants;
import com.calsavan.stub.StandInServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FeedbackJobTest extends JobTest {

    /** Feedback with a photo: the photo is uploaded when picked, then submitted with the texts. */
    @Test
    public void feedbackWithPhoto() throws IOException {
        visitorLogin();
        // Granted before the screen is built, so the slot tap below is expected to start the
        // gallery intent directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText text = feedback.findViewById(R.id.feedback_input);
        EditText contact = feedback.findViewById(R.id.contact_input);
        text.setText("The night mode is too dark");
        // A one-character contact keeps submit disabled even with feedback text present, so the
        // contact field is validated along with the text.
        contact.setText("a");
        assertFalse(feedback.findViewById(R.id.submit_button).isEnabled());
        contact.setText("ann@example.com");
        assertTrue(feedback.findViewById(R.id.submit_button).isEnabled());

        // At first the list holds a single slot, and tapping its icon starts a GET_CONTENT intent.
        RecyclerView slots = feedback.findViewById(R.id.upload_icon_list);
        slots.getChildAt(0).findViewById(R.id.upload_icon).performClick();
        Intent gallery = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Existing upload keys are copied first, so the new photo's URL can be found afterwards as
        // the one key not in this list.
        List<String> before = new ArrayList<>(server.uploads().keySet());
        // Playing the gallery's answer with a real PNG file written by ProfileJobTest.picture
        // starts the upload.
        shadowOf(feedback).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(ProfileJobTest.picture(feedback)));
        waitUntil("photo uploaded", () -> server.uploads().size() > before.size());
        // After one photo the adapter holds two items: the photo and a new empty slot.
        waitUntil("a new empty slot", () -> slots.getAdapter().getItemCount() == 2);
        // With a single photo, the sent picUrls is expected to equal exactly this one URL.
        String photo = server.uploads().keySet().stream().filter(url -> !before.contains(url)).findFirst().get();

        feedback.findViewById(R.id.submit_button).performClick();
        waitUntil("thank-you panel", () -> shows(feedback, "Thank you for your feedback"));
        // The server's feedback list may hold entries from other tests, so filtering on the
        // current user ID picks out this test's entry.
        StandInServer.Feedback sent = server.feedback().stream()
                .filter(f -> UserConstants.getUserId().equals(f.userId)).findFirst().get();
        assertEquals("The night mode is too dark", sent.ideaContent);
        assertEquals("ann@example.com", sent.email);
        assertEquals(photo, sent.picUrls);
        feedback.findViewById(R.id.back_to_reading_button).performClick();
        // The extra must be present and 0; -1 is only the fallback when the extra is missing.
        assertEquals(0, shadowOf(feedback).getNextStartedActivity().getIntExtra("home_select_fragment_position", -1));
        assertTrue(feedback.isFinishing());
    }

    /** Too short texts keep submit off; blank feedback is never sent. */
    @Test
    public void shortOrBlankFeedbackRefused() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText text = feedback.findViewById(R.id.feedback_input);
        ((EditText) feedback.findViewById(R.id.contact_input)).setText("ann@example.com");
        assertFalse(feedback.findViewById(R.id.submit_button).isEnabled());
        // One character is still too short.
        text.setText("x");
        assertFalse(feedback.findViewById(R.id.submit_button).isEnabled());
        text.setText("   ");
        // The count is taken before the click so a send would show up as growth.
        int sent = server.feedback().size();
        feedback.findViewById(R.id.submit_button).performClick();
        // The idle gives any send time to reach the server before the count is compared.
        idle(300);
        assertEquals(sent, server.feedback().size());
        // The input area is still shown, so the screen did not move on to the thank-you panel.
        assertTrue(feedback.findViewById(R.id.feedback_input_total).isShown());
    }
}
