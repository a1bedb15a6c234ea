/*
 * Plain AppCompatTextView subclass with no behaviour of its own; the three constructors only
 * forward, so both XML inflation and creation in code work.
 */
package com.calsavan.book.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text button; its look comes from the layout.
 */
public class SuperButton extends AppCompatTextView {

    public SuperButton(Context context) {
        super(context);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
