/*
 * Exercises the personal information screen for a Facebook-signed user: the avatar path from the
 * album pick through the crop screen to the upload and the stored user info, then gender, the
 * nickname rules and copying the ID. Each hop between screens is played by hand. The started
 * intent is taken from the shadow, the next activity is built from it, and its result is handed
 * back with receiveResult. The picture helper writes a real PNG into the cache, so both this flow
 * and the feedback flow get a readable file URI.
 */
package com.calsavan.book.ui.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calsavan.book.JobTest;
import com.calsavan.book.R;
import com.calsavan.book.dao.UserDao;
import com.calsavan.book.view.cropper.CropImageActivity;
import com.calsavan.stub.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfileJobTest extends JobTest {

    /** A picture from the album goes through the crop screen and becomes the user's avatar. */
    @Test
    public void avatarUploadThroughCrop() throws IOException {
        StandInServer.User user = MineJobTest.facebookLogin("fb-avatar", "Avatar Owner");
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        info.findViewById(R.id.change_photo_button).performClick();
        // tv_item1 of the sheet is the album choice, which starts a GET_CONTENT intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_item1).performClick();
        Intent album = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picture(info)));

        // After the album result, the screen starts the crop screen for the picked picture.
        Intent cropRequest = shadowOf(info).getNextStartedActivity();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropRequest).setup().get();
        ((ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop screen's own result intent is passed back unchanged, as the system would do.
        shadowOf(info).receiveResult(cropRequest, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

        // The server user's avatar URL is empty until the upload is saved.
        waitUntil("avatar saved", () -> !user.getAvatarUrl().isEmpty());
        // Uploaded bytes are kept under that URL as key and must not be empty.
        assertTrue(server.uploads().get(user.getAvatarUrl()).length > 0);
        // The locally stored small icon URL must match the server's, so the user info was
        // refreshed after the upload.
        waitUntil("stored avatar", () -> user.getAvatarUrl().equals(UserDao.getInstance().getUserInfo().getIconUrlSmall()));
        assertEquals("Upload successful", ShadowToast.getTextOfLatestToast());
    }

    /** Gender from the sheet, the nickname with its rules, and the ID copied to the clipboard. */
    @Test
    public void genderNicknameAndCopyId() {
        StandInServer.User user = MineJobTest.facebookLogin("fb-profile", "Profile Owner");
        // The controller is kept so the screen can be paused and resumed later to show the new
        // name.
        ActivityController<PersonalInformationActivity> screen = Robolectric.buildActivity(PersonalInformationActivity.class).setup();
        PersonalInformationActivity info = screen.get();
        assertTrue(shows(info, "Profile Owner") && shows(info, user.getId()));
        info.findViewById(R.id.change_gender_button).performClick();
        // tv_item2 is the second gender option; the server then records gender 2 and the screen
        // shows Female.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_item2).performClick();
        waitUntil("gender saved", () -> user.getGender() == 2 && shows(info, "Female"));

        info.findViewById(R.id.name_button).performClick();
        ChangeNicknameActivity nick = Robolectric.buildActivity(ChangeNicknameActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        EditText input = nick.findViewById(R.id.et_nickname);
        // One character keeps confirm disabled.
        input.setText("A");
        assertFalse(nick.findViewById(R.id.confirm_the_change_button).isEnabled());
        // Disallowed characters are refused with a toast on click.
        input.setText("Bad!name");
        nick.findViewById(R.id.confirm_the_change_button).performClick();
        assertEquals("This nickname is not allowed", ShadowToast.getTextOfLatestToast());
        // Whitespace alone gets its own toast, different from the disallowed one.
        input.setText("   ");
        nick.findViewById(R.id.confirm_the_change_button).performClick();
        assertEquals("Please enter a nickname", ShadowToast.getTextOfLatestToast());
        // The idle gives any wrongly sent change time to reach the server before the name is
        // checked unchanged.
        idle(300);
        assertEquals("Profile Owner", user.getName());
        input.setText("Ann Reader");
        nick.findViewById(R.id.confirm_the_change_button).performClick();
        // The nickname screen finishes once the change is accepted.
        waitUntil("nickname saved", nick::isFinishing);
        assertEquals("Ann Reader", user.getName());
        // The profile screen shows the new name only after a pause and resume.
        screen.pause().resume();
        assertTrue(shows(info, "Ann Reader"));

        info.findViewById(R.id.id_button).performClick();
        // The copied text is read back from the primary clip's first item.
        ClipboardManager clipboard = info.getSystemService(ClipboardManager.class);
        assertEquals(user.getId(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    /** A picture file of the phone's album. */
    static Uri picture(Activity activity) throws IOException {
        // The file name is fixed, so each call overwrites the same file.
        File file = new File(activity.getCacheDir(), "album.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // A 300 by 200 bitmap is written as PNG, which is lossless, so the quality value has
            // no effect.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file URI like this is what a gallery could return as the result's data.
        return Uri.fromFile(file);
    }
}
