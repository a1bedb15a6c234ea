/*
 * Message dialog with a title, a message and cancel and commit buttons, set up directly or through
 * the nested Builder. By default both buttons only dismiss the dialog. A listener installed
 * through the Builder replaces that default, so it must dismiss the dialog itself. setCancel hides
 * the cancel button for text that StringUtil.isNull accepts, which leaves a single-button dialog.
 */
package com.calsavan.book.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calsavan.book.R;
import com.calsavan.book.util.StringUtil;

public class YuanshiDialog extends Dialog {

    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView tvCancel;
    private final TextView tvCommit;

    public YuanshiDialog(Context context) {
        super(context);
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_blackstone_layout);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvMessage = (TextView) findViewById(R.id.tv_message);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCommit = (TextView) findViewById(R.id.tv_commit);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setContentGravity(int gravity) {
        tvMessage.setGravity(gravity);
    }
    public void setTitle(String title) {
        tvTitle.setText(title);
    }
    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    /**
     * Passing text that StringUtil.isNull reports as null hides the cancel button; any other text
     * shows it again and sets its label.
     */
    public void setCancel(String cancel) {
        if (!StringUtil.isNull(cancel)) {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(cancel);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
    }

    public void setCommit(String commit) {
        tvCommit.setText(commit);
    }

    /**
     * Replaces the default dismissing listener. It is private, so only the Builder can reach it.
     */
    private void setCommitListener(View.OnClickListener listener) {
        tvCommit.setOnClickListener(listener);
    }

    private void setCancelListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }

    /**
     * Creates the dialog when the Builder is constructed and forwards each setter to it. create
     * returns that same instance, so each Builder yields one dialog, and setters called later
     * still change it.
     */
    public static class Builder {
        YuanshiDialog dialog;

        public YuanshiDialog create() {
            return dialog;
        }

        public Builder(Context context) {
            dialog = new YuanshiDialog(context);
        }

        public Builder setTitle(String title) {
            dialog.setTitle(title);
            return this;
        }
        public Builder setMessage(String message) {
            dialog.setMessage(message);
            return this;
        }
        public Builder setContentGravity(int gravity) {
            dialog.setContentGravity(gravity);
            return this;
        }

        public Builder setCancel(String cancel) {
            dialog.setCancel(cancel);
            return this;
        }

        public Builder setCommit(String commit) {
            dialog.setCommit(commit);
            return this;
        }


        /**
         * The listener replaces the default dismiss, so the dialog stays open unless the listener
         * closes it.
         */
        public Builder setCancelClickListener(View.OnClickListener listener) {
            dialog.setCancelListener(listener);
            return this;
        }

        public Builder setCommitClickListener(View.OnClickListener listener) {
            dialog.setCommitListener(listener);
            return this;
        }

    }


}
