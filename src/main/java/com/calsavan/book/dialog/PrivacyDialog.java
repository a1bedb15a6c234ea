/*
 * Blocking consent dialog that shows a welcome text followed by two tappable document titles, with
 * a cancel button and an accept button. Each title opens a web page in the current language. The
 * message is built by appending plain and clickable pieces to one TextView in reading order.
 * Accepting records the consent flag in the config store before telling the listener, while
 * cancelling only tells the listener. Both buttons then close the dialog. The context must be an
 * Activity, because link taps cast it to one.
 */
package com.calsavan.book.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.constansts.AppConstants;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.reader.config.ConfigService;

public class PrivacyDialog extends Dialog {

    private final Context mContext;
    private TextView tvCancel;
    private TextView tvCommit;
    private TextView tvMessage;
    private OnPrivacyDialogClickListener onPrivacyDialogClickListener;

    public PrivacyDialog(@NonNull Context context) {
        super(context);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Outside touches and the back key are ignored so the user has to choose a button.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        mContext = context;
        setContentView(R.layout.privacy_dialog);

        initView();
    }

    private void initView() {
        tvMessage = findViewById(R.id.tv_message);
        tvCancel = findViewById(R.id.tv_cancel);
        tvCommit = findViewById(R.id.tv_commit);

        // The texts are read through the application's resources, while the link colors use the
        // dialog's own context.
        String welcomeToHaiwen = ReaderApplication.getInstance().getResources().getString(R.string.welcome_to_haiwen);
        String login_agreements_text = ReaderApplication.getInstance().getResources().getString(R.string.login_agreements_text);
        String agree_and_accecpt = ReaderApplication.getInstance().getResources().getString(R.string.agree_and_accecpt);
        String login_privacy_text = ReaderApplication.getInstance().getResources().getString(R.string.login_privacy_text);
        String add = ReaderApplication.getInstance().getResources().getString(R.string.add);

        tvMessage.setText(welcomeToHaiwen);

        // The span covers the whole bracketed title, from 0 to its length. For a 5-character title
        // the text is 7 characters long with the two brackets, so the span runs from 0 to 7.
        SpannableString spanText = new SpannableString("《" + login_agreements_text + "》");
        int spanStart = 0;
        int spanTextLength = spanText.length();
        //设置html某些文字的点击事件
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The page address carries the current language name as its lang query parameter.
                String url = "https://www.reader-app.example/userAgree.html?lang=" + AppConstants.getLanguageName();
                ActivityUtils.goWebViewActivity((Activity) mContext, url, login_agreements_text);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Calling super keeps ClickableSpan's default link styling, such as the underline;
                // only the color is then overridden.
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.main_color));
            }
        }, spanStart, spanTextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMessage.append(spanText);

        spanText = new SpannableString(add);
        tvMessage.append(spanText);


        // spanText is reused for each piece, and the privacy title gets its own span object, set
        // the same way as the agreement one.
        spanText = new SpannableString("《" + login_privacy_text + "》");
        spanStart = 0;
        spanTextLength = spanText.length();
        //设置html某些文字的点击事件
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String url = "https://www.reader-app.example/privacy.html?lang=" + AppConstants.getLanguageName();
                ActivityUtils.goWebViewActivity((Activity) mContext, url, login_privacy_text);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.main_color));
            }
        }, spanStart, spanTextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMessage.append(spanText);

        spanText = new SpannableString(agree_and_accecpt);
        tvMessage.append(spanText);

        //设置TextView开始响应点击事件
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());

        // Cancel writes nothing to the config store; it only notifies the listener and closes.
        tvCancel.setOnClickListener(v -> {
            if (onPrivacyDialogClickListener != null) {
                onPrivacyDialogClickListener.onCancel();
            }
            dismiss();
        });
        tvCommit.setOnClickListener(view -> {
            // The flag is saved before the listener runs, so onSureClick can already read it as
            // true.
            ConfigService.saveValue("key_read_privacy", true);

            if (onPrivacyDialogClickListener != null) {
                onPrivacyDialogClickListener.onSureClick();
            }
            dismiss();
        });
    }

    public void setOnPrivacyDialogClickListener(OnPrivacyDialogClickListener onPrivacyDialogClickListener) {
        this.onPrivacyDialogClickListener = onPrivacyDialogClickListener;
    }

    /**
     * Both methods are called before the dialog is dismissed.
     */
    public interface OnPrivacyDialogClickListener {
        void onCancel();

        void onSureClick();
    }
}
