/*
 * Decodes the image named by the source extra into one shared bitmap, then shows it in a
 * CropImageView above a confirm button. On confirm, crop cuts that same bitmap and writes it to
 * the output uri. The frame the view draws and the area crop saves both come from
 * CropImageView.centerCrop with the same aspect extras, so the saved region matches the framed
 * one. Both are measured on the possibly downsampled bitmap. Decode failures in onCreate and write
 * failures in crop both end through finishWithError.
 */
package com.calsavan.book.view.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crop screen started by CropImage: shows the picked image with the crop frame and a confirm
 * button. Confirming writes the centre of the image, at the asked aspect ratio, as a JPEG of the
 * asked quality to the output uri and returns RESULT_OK; a failure returns
 * CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the error. Back returns RESULT_CANCELED.
 */
public class CropImageActivity extends Activity {
    /**
     * Larger images are decoded at a reduced size, so the longer side stays near this many pixels.
     */
    private static final int MAX_SIZE = 2048;

    /**
     * Set in onCreate and read by crop. crop is reachable only through the confirm button, which
     * exists only after decode succeeded, so the bitmap is non-null there.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Any exception here, including the IOException decode throws for a missing source,
        // finishes with the error result before any view is shown.
        try {
            bitmap = decode((Uri) intent.getParcelableExtra(CropImage.EXTRA_SOURCE));
        } catch (Exception e) {
            finishWithError(e);
            return;
        }
        CropImageView imageView = new CropImageView(this);
        imageView.setImageBitmap(bitmap);
        // Missing aspect extras read as 0, which centerCrop treats as no ratio. A missing
        // guidelines extra is null, which setCrop turns into OFF.
        imageView.setCrop(intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 0), intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0),
                (CropImageView.Guidelines) intent.getSerializableExtra(CropImage.EXTRA_GUIDELINES));
        Button confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> crop());

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(confirm, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }

    private Bitmap decode(Uri source) throws IOException {
        if (source == null) {
            throw new IOException("No image to crop");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side divided by it is at most MAX_SIZE. For a
        // 5000x3000 image: 5000 > 2048, then 2500 > 2048, then 1250, so inSampleSize is 4 and
        // about 1250x750 pixels are decoded.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap decoded;
        // A second stream is opened because the bounds pass has already read the first. A null
        // result from this decode becomes the IOException below.
        try (InputStream in = getContentResolver().openInputStream(source)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) {
            throw new IOException("Cannot decode image " + source);
        }
        return decoded;
    }

    private void crop() {
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(CropImage.EXTRA_OUTPUT);
        if (output == null) {
            // Without an output extra, each confirm overwrites the same cache file, and that uri
            // is what the result carries.
            output = Uri.fromFile(new File(getCacheDir(), "cropped.jpg"));
        }
        // On a 1250x750 bitmap at 1:1, h = 1250 exceeds 750, so h = 750 and w = 750. That gives
        // left 250, top 0 and the rect 250,0 to 1000,750.
        Rect rect = CropImageView.centerCrop(bitmap.getWidth(), bitmap.getHeight(),
                intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 0), intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0));
        Bitmap cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
        // A file uri is written directly; other uris go through the content resolver.
        try (OutputStream out = "file".equals(output.getScheme())
                ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
            // The resolver may return a null stream, and compress reports failure as false. Both
            // become an IOException so they reach finishWithError. Quality defaults to 90.
            if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, intent.getIntExtra(CropImage.EXTRA_QUALITY, 90), out)) {
                throw new IOException("Cannot write " + output);
            }
        } catch (Exception e) {
            finishWithError(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT_URI, output));
        finish();
    }

    private void finishWithError(Exception error) {
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.EXTRA_RESULT_ERROR, error));
        finish();
    }
}
