package com.calsavan.book.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * @description 图片模糊处理类
 */
public class BlurBitmapUtil {

    /**
     * Lazily built singleton; the class holds no state besides this instance.
     */
    private static BlurBitmapUtil sInstance;

    private BlurBitmapUtil() {
    }

    public static BlurBitmapUtil getInstance() {
        // Double-checked lock; the field is not volatile.
        if (sInstance == null) {
            synchronized (BlurBitmapUtil.class) {
                if (sInstance == null) {
                    sInstance = new BlurBitmapUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * @param context      上下文对象
     * @param image        需要模糊的图片
     * @param blurRadius   模糊程度，最大25f
     * @param outputWidth  处理后图片的宽
     * @param outputHeight 处理后图片的高
     * @return
     * @description 图片模糊处理
     */
    public Bitmap blurBitmap(Context context, Bitmap image, float blurRadius, int outputWidth, int outputHeight) {
        //Scale the source image to the requested output size
        Bitmap outputBitmap = Bitmap.createScaledBitmap(image, outputWidth, outputHeight, false);

        //Create new bitmap, which will be painted and becomes out image
        Bitmap rdwOutputBitmap = Bitmap.createBitmap(outputBitmap);

        //Instantiate a new Renderscript
        RenderScript rdsBlur = RenderScript.create(context);

        //Create an Intrinsic Blur Script using the Renderscript
        ScriptIntrinsicBlur rdsBlurScript = ScriptIntrinsicBlur.create(rdsBlur, Element.U8_4(rdsBlur));

        //Create the Allocations (memory) for Renderscript to work with
        Allocation intInputRdsAllocation = Allocation.createFromBitmap(rdsBlur, outputBitmap);
        // Output allocation is backed by a separate copy so input and output buffers are not the
        // same memory.
        Allocation intOutputRdsAllocation = Allocation.createFromBitmap(rdsBlur, rdwOutputBitmap);

        //Set the radius of the blur: 0 < radius <= 25
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // setRadius is only called from API 17 on; older devices keep the script's default
            // radius. Values above 25 are rejected by the script.
            rdsBlurScript.setRadius(blurRadius);
        }

        //Finally perform the blur:
        rdsBlurScript.setInput(intInputRdsAllocation);
        // The blur writes into the allocation; copyTo moves the result back into the returned
        // bitmap.
        rdsBlurScript.forEach(intOutputRdsAllocation);
        intOutputRdsAllocation.copyTo(rdwOutputBitmap);
        intInputRdsAllocation.destroy();
        intOutputRdsAllocation.destroy();
        rdsBlurScript.destroy();
        rdsBlur.destroy();
        return rdwOutputBitmap;
    }

}
