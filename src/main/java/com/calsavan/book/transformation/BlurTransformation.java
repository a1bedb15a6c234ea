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
     * Nothing is written to the digest, so this transformation adds nothing to Glide's disk cache
     * key.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
