/*
 * Bottom-sheet dialog that lists five languages, marks the one stored in the app settings, and
 * switches the app to a newly chosen language with the home screen as target. View lookups, window
 * setup and listeners are supplied as overrides of the base dialog's hooks. The layout is set in
 * the constructor before any of them. Each language row closes the dialog and then hands its code
 * to the language switcher together with the context. That context must be an Activity, because it
 * is cast to one.
 */
package com.calsavan.book.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsavan.book.R;
import com.calsavan.book.constansts.AppConstants;
import com.calsavan.book.ui.home.HomeActivity;
import com.calsavan.book.util.LanguageUtils;
import com.calsavan.book.util.ViewExtensionUtils;

public class LanguageDialog extends BaseDialog {
    private final Context context;
    /**
     * Rows are tied to codes only through the listeners below: child1 "pt", child2 "es", child3
     * "in", child4 "tw", childEnglish "en". The icon fields with the same prefix belong to the
     * same rows.
     */
    private ViewGroup child1, child2, childEnglish, child3, child4;
    private ImageView child2Iv, child1Iv, childEngIv, child3Iv, child4Iv;
    private View close;

    public LanguageDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_language);
    }

    @Override
    protected void initView() {
        child2Iv = findViewById(R.id.child2Iv);
        child1Iv = findViewById(R.id.child1Iv);
        child3Iv = findViewById(R.id.child3Iv);
        child4Iv = findViewById(R.id.child4Iv);
        childEngIv = findViewById(R.id.childEngIv);

        childEnglish = findViewById(R.id.childEnglish);
        child1 = findViewById(R.id.child1);
        child2 = findViewById(R.id.child2);
        child3 = findViewById(R.id.child3);
        child4 = findViewById(R.id.child4);

        close = findViewById(R.id.close);
    }

    /**
     * Needs initView to have run, because it writes to the row icons. Only the matching icon is
     * set, and the other rows keep whatever the layout gives them. Any stored code other than
     * "es", "pt", "in" or "tw", null included, falls through to English. A null textView just
     * skips the label.
     */
    public void getLanguageName(TextView textView) {
        String language = AppConstants.getLanguage(context);
        if ("es".equals(language)) {
            child2Iv.setImageResource(R.drawable.ic_language_select);
            if (textView != null) {
                textView.setText(context.getResources().getString(R.string.strl_ngua_espanhola));
            }
        } else if ("pt".equals(language)) {
            child1Iv.setImageResource(R.drawable.ic_language_select);
            if (textView != null) {
                textView.setText(context.getResources().getString(R.string.strl_ngua_portuguesa_portugu_s));
            }
        } else if ("in".equals(language)) {
            child3Iv.setImageResource(R.drawable.ic_language_select);
            if (textView != null) {
                textView.setText(context.getResources().getString(R.string.strl_ngua_in));
            }
        } else if ("tw".equals(language)) {
            child4Iv.setImageResource(R.drawable.ic_language_select);
            if (textView != null) {
                textView.setText(context.getResources().getString(R.string.strl_ngua_tw));
            }
        } else {
            childEngIv.setImageResource(R.drawable.ic_language_select);
            if (textView != null) {
                textView.setText(context.getResources().getString(R.string.str_english));
            }
        }
    }

    @Override
    protected void setWindows() {
        Window window = getWindow();
        // Zeroing the decor padding and then setting the width to the full display width in pixels
        // lets the sheet reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.setNavigationBarColor(Color.WHITE);// 设置底部小白条颜色
        getWindow().setWindowAnimations(R.style.anim_bottom_popwindow);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(lp);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {

        // Closing only dismisses the dialog; the stored language is left unchanged.
        close.setOnClickListener(v -> {
            dismiss();
        });

        childEnglish.setOnClickListener(v -> {
            // The dialog is dismissed before the switch call is made, so it is no longer showing
            // while the language changes.
            dismiss();

            //切换成英语
            LanguageUtils.switchLanguage("en", (Activity) context, HomeActivity.class);

            // 防做连续点击
            ViewExtensionUtils.preventDuplicateClicks(v);
        });

        child1.setOnClickListener(v -> {
            dismiss();

            //切换成葡萄牙语
            LanguageUtils.switchLanguage("pt", (Activity) context, HomeActivity.class);

            // 防做连续点击
            ViewExtensionUtils.preventDuplicateClicks(v);
        });

        child2.setOnClickListener(v -> {
            dismiss();

            //切换成西班牙语
            LanguageUtils.switchLanguage("es", (Activity) context, HomeActivity.class);

            // 防做连续点击
            ViewExtensionUtils.preventDuplicateClicks(v);

        });

        child3.setOnClickListener(v -> {
            dismiss();

            //切换成印尼语
            LanguageUtils.switchLanguage("in", (Activity) context, HomeActivity.class);

            // 防做连续点击
            ViewExtensionUtils.preventDuplicateClicks(v);
        });

        child4.setOnClickListener(v -> {
            dismiss();

            //切换成繁体中文
            LanguageUtils.switchLanguage("tw", (Activity) context, HomeActivity.class);

            // 防做连续点击
            ViewExtensionUtils.preventDuplicateClicks(v);
        });
    }
}
