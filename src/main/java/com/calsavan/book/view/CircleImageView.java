/*
 * Thin subclass of the circleimageview library view that adds only the three standard
 * constructors, so layouts can inflate it under this package name.
 */
package com.calsavan.book.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round image (covers, avatars), drawn by the circleimageview library.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
