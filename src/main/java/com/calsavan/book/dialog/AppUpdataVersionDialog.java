/*
 * Shows an update prompt with a message, a confirm button and a cancel button on a transparent
 * window. Both constructors build the view immediately, so setContent and setCancela can be called
 * any time after construction. The cancelable flag decides whether confirming also closes the
 * dialog.
 */
package com.calsavan.book.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.calsavan.book.databinding.DialogAppUpdataBinding;
import com.calsavan.book.util.ViewExtensionUtils;

public class AppUpdataVersionDialog extends Dialog {

    private final Context context;
    private DialogAppUpdataBinding viewBinding;
    /**
     * Defaults to false, so the confirm button leaves the dialog open unless setCancela(true) was
     * called.
     */
    private boolean cancela;
    private View.OnClickListener deleteOnClickListener;

    public AppUpdataVersionDialog(@NonNull Context context) {
        super(context);
        this.context = context;

        initView();
    }

    public AppUpdataVersionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();

    }

    /**
     * Also controls back-key cancelling. Passing false hides the cancel button, and a later true
     * does not make it visible again.
     */
    public void setCancela(boolean cancela) {
        this.cancela = cancela;

        setCancelable(cancela);
        if (!cancela) {
            viewBinding.cancelButton.setVisibility(View.GONE);
        }
    }

    public void setContent(String content) {
        if (viewBinding == null) {
            return;
        }
        viewBinding.content.setText(content);
    }

    private void initView() {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        viewBinding = DialogAppUpdataBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(viewBinding.getRoot());

        // The caller's listener runs first, and the dialog then closes only when cancelable is
        // true.
        viewBinding.deleteButton.setOnClickListener(v -> {
            if (deleteOnClickListener != null) {
                deleteOnClickListener.onClick(v);
            }

            if (cancela)
                dismiss();
            ViewExtensionUtils.preventDuplicateClicks(v);
        });

        viewBinding.cancelButton.setOnClickListener(v -> {
            dismiss();
            ViewExtensionUtils.preventDuplicateClicks(v);

        });
    }

    public void setDeleteOnClickListener(View.OnClickListener deleteOnClickListener) {
        this.deleteOnClickListener = deleteOnClickListener;
    }

}
