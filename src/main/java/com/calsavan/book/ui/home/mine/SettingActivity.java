/*
 * Settings screen that sends each row to its own screen, clears the cache, logs out and shows the
 * stored background mode. The account rows, the cancellation and exit buttons, appear only for a
 * logged-in user who is not a visitor, and account security sends anyone else to login. Tapping
 * the toolbar title quickly and repeatedly unlocks developer mode through openDevMod. That method
 * stores the flag in AppConstants and reveals the developer settings row, which initView otherwise
 * shows only when the flag is already set.
 */
package com.calsavan.book.ui.home.mine;

import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.base.BaseFragmentActivity;
import com.calsavan.book.constansts.AppConstants;
import com.calsavan.book.dao.MessageEvent;
import com.calsavan.book.databinding.ActivitySettingBinding;
import com.calsavan.book.dialog.WipeCacheDialog;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.ui.DevSettingActivity;
import com.calsavan.book.ui.home.HomeActivity;
import com.calsavan.book.util.CacheUtil;
import com.calsavan.book.util.ToastUtil;
import com.calsavan.book.util.ViewExtensionUtils;
import com.calsavan.reader.config.ConfigService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 设置
 */
public class SettingActivity extends BaseFragmentActivity<ActivitySettingBinding> {
    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Visitor logins count as not logged in for these rows.
        if (ReaderApplication.getInstance().isLogin() && !ReaderApplication.getInstance().isVisitorLogin()) {
            viewBinding.applyForCancellationButton.setVisibility(View.VISIBLE);
            viewBinding.exitId.setVisibility(View.VISIBLE);
        } else {
            viewBinding.applyForCancellationButton.setVisibility(View.GONE);
            viewBinding.exitId.setVisibility(View.GONE);


        }
        setTitle(getString(R.string.setting));
        if (ReaderApplication.getInstance().isLogin() && !ReaderApplication.getInstance().isVisitorLogin()) {
            viewBinding.applyForCancellationButton.setVisibility(View.VISIBLE);
        } else {
            viewBinding.applyForCancellationButton.setVisibility(View.GONE);
        }
        viewBinding.backgroundModeButton.setOnClickListener(view -> {
            ActivityUtils.goBackGroundModeActivity(this);
            //防重复点击
            ViewExtensionUtils.preventDuplicateClicks(view);
        });

        viewBinding.accountSecurityButton.setOnClickListener(view -> {
            if (ReaderApplication.getInstance().isLogin() && !ReaderApplication.getInstance().isVisitorLogin()) {
                ActivityUtils.goPersonalInformationActivity(this);
            } else {
                // Login is opened for a result with request code 100.
                ActivityUtils.goLoginActivity(this, 100);
            }
            //防重复点击
            ViewExtensionUtils.preventDuplicateClicks(view);
        });
        viewBinding.aboutBlackstoneButton.setOnClickListener(view -> {
            ActivityUtils.goAboutActivity(this);
            //防重复点击
            ViewExtensionUtils.preventDuplicateClicks(view);
        });
        viewBinding.privacyPolicyButton.setOnClickListener(view -> {
            // The page address carries the current language name so the web page can match the app
            // language; the user agreement row below does the same.
            ActivityUtils.goWebViewActivity(SettingActivity.this, "https://www.readerapp.example/privacy.html?lang=" + AppConstants.getLanguageName(), ReaderApplication.getInstance().getResources().getString(R.string.login_privacy_text));
            //防重复点击
            ViewExtensionUtils.preventDuplicateClicks(view);
        });
        viewBinding.userArgumentButton.setOnClickListener(view -> {
            ActivityUtils.goWebViewActivity(SettingActivity.this,"https://www.readerapp.example/userAgree.html?lang=" + AppConstants.getLanguageName(),ReaderApplication.getInstance()
                    .getResources().getString(R.string.login_agreements_text));
            //防重复点击
            ViewExtensionUtils.preventDuplicateClicks(view);
        });
        viewBinding.applyForCancellationButton.setOnClickListener(view -> {
            ActivityUtils.goUserLogOffActivity(SettingActivity.this);
            //防重复点击
            ViewExtensionUtils.preventDuplicateClicks(view);
        });


        // Each tap on the toolbar title counts toward the developer-mode unlock.
        textToolbarTitle.setOnCenterClickListener(v -> openDevMod());
        viewBinding.devsetting.setOnClickListener(view -> {
            startActivity(new Intent(this,
                    DevSettingActivity.class));
            //防重复点击
            ViewExtensionUtils.preventDuplicateClicks(view);
        });

        // The developer row shows only when developer mode was set earlier; openDevMod can reveal
        // it later.
        if (AppConstants.getDev()) {
            viewBinding.devsetting.setVisibility(View.VISIBLE);
        } else {
            viewBinding.devsetting.setVisibility(View.GONE);
        }

        viewBinding.wipeCacheButton.setOnClickListener(view -> {
            WipeCacheDialog wipeCacheDialog = new WipeCacheDialog(this, R.style.WipeCacheDialog);
            wipeCacheDialog.show();
            // The dialog closes on its own after 1000 ms, while clearAllCache runs right away on
            // this thread rather than when the dialog closes.
            view.postDelayed(wipeCacheDialog::dismiss, 1000);
            CacheUtil.clearAllCache(this);
            //防重复点击
            ViewExtensionUtils.preventDuplicateClicks(view);
        });
        viewBinding.exitId.setOnClickListener(view -> {
            logOff();
            //防重复点击
            ViewExtensionUtils.preventDuplicateClicks(view);
        });
        viewBinding.applyForCancellationButton.setOnClickListener(view -> {
            ActivityUtils.goUserLogOffActivity(SettingActivity.this);
            //防重复点击
            ViewExtensionUtils.preventDuplicateClicks(view);
        });
    }

    /** The background-mode row names the stored mode, also after coming back from picking it. */
    @Override
    protected void onResume() {
        super.onResume();
        String darkMode = ConfigService.getStringValue("is_dark_mode", "");
        // An empty value means follow the system. Otherwise Boolean.parseBoolean picks dark mode
        // only for "true" in any letter case, so "false" and "yes" both show normal mode.
        viewBinding.backgroundModeContent.setText(getString(TextUtils.isEmpty(darkMode) ? R.string.follow_system : Boolean.parseBoolean(darkMode) ? R.string.dark_mode : R.string.normal_mode));
    }

    private void logOff() {
        NetModel netModel = new NetModel();
        Map<String, Object> params = new HashMap<>(16);
        // Posts with no parameters; the local session is cleared only after the server accepts.
        netModel.doPost(NetApi.ANDROID_URL_LOG_OFF1, params, new INetCallBack<JSONObject>() {

            @Override
            public void onSuccess(JSONObject response) {
                ReaderApplication.getInstance().logout();
                Intent intent = new Intent(SettingActivity.this, HomeActivity.class);
                // NEW_TASK with CLEAR_TASK drops every activity of the task, this one included,
                // and leaves the home screen as the only one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onFail(String msg) {
                // Always shows the generic network error text, not the server's message.
                ToastUtil.showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    public ActivitySettingBinding getViewBinding() {
        return ActivitySettingBinding.inflate(layoutInflater);
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        // No event type is handled here.
        switch (messageEvent.type) {
            default:
                break;
        }
    }

    /**
     * State for the title-tap counter: the number of quick taps in the current streak and the
     * uptime of the previous tap.
     */
    private int count = 0;
    private long mLastClickTime;
    /**
     * Two taps closer than 400 ms belong to the same streak.
     */
    private static final long CLICK_INTERVAL = 400L;

    private void openDevMod() {
        if (AppConstants.getDev()) {
            ToastUtil.showToast("已进入开发者模式");
        }
        // uptimeMillis is not affected by changes to the wall clock, so the gap between taps is
        // measured on a steady clock.
        long newTime = SystemClock.uptimeMillis();
        long deltaTime = newTime - mLastClickTime;
        mLastClickTime = newTime;
        // The first tap of a streak resets count to 0, and each further quick tap adds 1.
        // Developer mode therefore turns on at the 11th tap in a row, for example with taps 200 ms
        // apart, and a pause of 400 ms or more starts over.
        if (deltaTime < CLICK_INTERVAL) {
            count++;
            // The check is for exactly 10, so tapping on past that point does not repeat the
            // unlock.
            if (10 == count) {
                AppConstants.setDev(true);
                viewBinding.devsetting.setVisibility(View.VISIBLE);
                ToastUtil.showToast("已进入开发者模式");
            }
        } else {
            count = 0;
        }
    }
}
