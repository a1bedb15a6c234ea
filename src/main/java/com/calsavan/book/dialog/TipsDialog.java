/*
 * Non-cancellable confirmation dialog built from a view binding, with delete and cancel buttons.
 * Delete runs the optional caller listener and then dismisses; cancel only dismisses.
 */
package com.calsavan.book.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.calsavan.book.databinding.DialogTipsBinding;
import com.calsavan.book.util.ViewExtensionUtils;

public class TipsDialog extends Dialog {
    private DialogTipsBinding viewBinding;
    private View.OnClickListener deleteOnClickListener;
    private final Context context;

    public TipsDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public TipsDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView() {
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        viewBinding = DialogTipsBinding.inflate(LayoutInflater.from(getContext()));
        this.setContentView(viewBinding.getRoot());
        // The back key and outside taps do not close it, so the two buttons are the only way out.
        this.setCancelable(false);
        viewBinding.deleteButton.setOnClickListener(view -> {
            // The caller's listener runs before dismiss, so the dialog is still showing when it
            // runs. With no listener set, delete just closes the dialog.
            if (deleteOnClickListener != null)
                deleteOnClickListener.onClick(view);
            this.dismiss();
            ViewExtensionUtils.preventDuplicateClicks(view);
        });
        viewBinding.cancelButton.setOnClickListener(view -> {
            this.dismiss();
            ViewExtensionUtils.preventDuplicateClicks(view);
        });
    }

    public void setDeleteOnClickListener(View.OnClickListener deleteOnClickListener) {
        this.deleteOnClickListener = deleteOnClickListener;
    }

}
