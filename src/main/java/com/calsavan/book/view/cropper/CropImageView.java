package com.calsavan.book.view.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows the image to crop, fitted to the view, with a frame around the part that will be kept:
 * the largest centred area of the asked aspect ratio. With Guidelines.ON the frame is split in
 * thirds.
 */
public class CropImageView extends AppCompatImageView {

    /**
     * ON splits the frame in thirds. setCrop stores a null choice as OFF.
     */
    public enum Guidelines {
        OFF, ON
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int aspectRatioX;
    private int aspectRatioY;
    private Guidelines guidelines = Guidelines.OFF;

    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // The stroke is two density-independent pixels wide on any screen.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setCrop(int aspectRatioX, int aspectRatioY, Guidelines guidelines) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.guidelines = guidelines == null ? Guidelines.OFF : guidelines;
        invalidate();
    }

    /**
     * The largest centred area of a width x height image with the ratio x:y; the whole image when
     * no ratio is given.
     */
    static Rect centerCrop(int width, int height, int x, int y) {
        if (x <= 0 || y <= 0) {
            return new Rect(0, 0, width, height);
        }
        int w = width;
        // The long cast avoids int overflow of width * y. Example: 1000 x 800 at 4:3 gives 1000 x
        // 750 at top 25. At 3:4 the height would be 1333, so it becomes 600 x 800 at left 200.
        int h = (int) ((long) width * y / x);
        if (h > height) {
            h = height;
            w = (int) ((long) height * x / y);
        }
        int left = (width - w) / 2;
        int top = (height - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        Rect crop = centerCrop(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), aspectRatioX, aspectRatioY);
        RectF frame = new RectF(crop);
        // The image matrix maps drawable pixels into the view's content area, which starts after
        // the padding.
        getImageMatrix().mapRect(frame);
        frame.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(frame, paint);
        if (guidelines == Guidelines.ON) {
            // i = 1 and i = 2 draw the two inner lines in each direction.
            for (int i = 1; i < 3; i++) {
                float gx = frame.left + frame.width() * i / 3;
                float gy = frame.top + frame.height() * i / 3;
                canvas.drawLine(gx, frame.top, gx, frame.bottom, paint);
                canvas.drawLine(frame.left, gy, frame.right, gy, paint);
            }
        }
    }
}
