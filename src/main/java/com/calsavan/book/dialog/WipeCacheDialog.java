/*
 * Builds the dialog's content from DialogWipeCacheBinding over a transparent window background, so
 * only the layout's own drawing shows on the themed dialog.
 */
package com.calsavan.book.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.calsavan.book.databinding.DialogWipeCacheBinding;

/**
 * Short notice shown while the cache is cleared; the caller dismisses it.
 */
public class WipeCacheDialog extends Dialog {

    public WipeCacheDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DialogWipeCacheBinding viewBinding = DialogWipeCacheBinding.inflate(LayoutInflater.from(getContext()));
        // Passes the root View rather than a layout id, so the layout inflated above, which has no
        // parent, is shown.
        this.setContentView(viewBinding.getRoot());
    }
}
