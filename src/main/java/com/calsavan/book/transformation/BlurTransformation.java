package com.calsavan.book.transformation;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

/**
 * Glide transformation that centre-crops and then blurs the image.
 */
public class BlurTransformation extends CenterCrop {
    private static final String ID = "com.calsavan.book.transformation.BlurTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    private final Context context;

    public BlurTransformation(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Centre-crop first so the blur works on the final aspect ratio.
        Bitmap source = super.transform(pool, toTransform, outWidth, outHeight);
        //Blur at half of the output size to improve performance and blur more
        return BlurBitmapUtil.getInstance().blurBitmap(context, source, 25f, (int) (outWidth * 0.5), (int) (outHeight * 0.5));
    }

    /**
     * Every instance blurs the same way, so all are equal to each other and to nothing else, and
     * the id tells this transformation apart in Glide's disk cache key.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
