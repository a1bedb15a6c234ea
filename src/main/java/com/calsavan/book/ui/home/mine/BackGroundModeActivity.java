/*
 * Lets the user choose the app's light or dark theme and stores the choice under the config key
 * "is_dark_mode". An empty string there means follow the system, and "true" or "false" means a
 * fixed mode. initData reads the stored value once into the two flags and the checkmarks. The
 * three click listeners then change the flags, the stored value and AppCompat's default night mode
 * together, so the flags must stay in step with what was saved. The manual mode rows
 * (customizedTotal) are visible only while system mode is off.
 */
package com.calsavan.book.ui.home.mine;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.base.BaseFragmentActivity;
import com.calsavan.book.databinding.ActivityBackgroundModeBinding;
import com.calsavan.book.util.ViewExtensionUtils;
import com.calsavan.reader.config.ConfigService;

public class BackGroundModeActivity extends BaseFragmentActivity<ActivityBackgroundModeBinding> {

    /**是否是系统模式*/
    private boolean isSystemThemeMode;

    /**
     * This is the current fixed choice, meaningful only while isSystemThemeMode is false. The two
     * mode buttons read it to ignore a tap on the mode that is already chosen.
     */
    private boolean isDarkMode;

    @Override
    public void initView() {
        setToolBarVisible(false);

        setTitle(getString(R.string.setting));

        viewBinding.openSystemModeButton.setOnClickListener(v -> {
            isSystemThemeMode = !isSystemThemeMode;
            openSystemMode(isSystemThemeMode);
            ViewExtensionUtils.preventDuplicateClicks(v);
        });

        viewBinding.normalModeButton.setOnClickListener(v -> {
            if (isDarkMode) {
                // The assignment flips the flag before the call, so a tap while dark passes false
                // and switches to normal mode.
                openDarkMode(isDarkMode = !isDarkMode);
                ViewExtensionUtils.preventDuplicateClicks(v);
            }
        });

        viewBinding.darkModeButton.setOnClickListener(v -> {
            if (!isDarkMode) {
                openDarkMode(isDarkMode = !isDarkMode);
                ViewExtensionUtils.preventDuplicateClicks(v);
            }
        });
    }

    @Override
    public void initData() {
        getDarkMode();
    }

    @Override
    public ActivityBackgroundModeBinding getViewBinding() {
        return ActivityBackgroundModeBinding.inflate(layoutInflater);
    }

    private void getDarkMode() {
        String darkMode = ConfigService.getStringValue("is_dark_mode", "");
        if (TextUtils.isEmpty(darkMode)) {
            //系统模式
            viewBinding.customizedTotal.setVisibility(View.GONE);
            isSystemThemeMode = true;
        } else {
            viewBinding.customizedTotal.setVisibility(View.VISIBLE);
            // This line assigns and tests in one step. Boolean.valueOf returns true only for
            // "true" in any letter case, so any other non-empty text counts as normal mode.
            if (isDarkMode = Boolean.valueOf(darkMode)) {
                viewBinding.darkModeCheckedIcon.setVisibility(View.VISIBLE);
                viewBinding.normalModeCheckedIcon.setVisibility(View.GONE);
            } else {
                viewBinding.darkModeCheckedIcon.setVisibility(View.GONE);
                viewBinding.normalModeCheckedIcon.setVisibility(View.VISIBLE);
            }
            isSystemThemeMode = false;
        }
    }

    private void openDarkMode(boolean enabledDarkMode) {
        ConfigService.saveValue("is_dark_mode", enabledDarkMode + "");
        if (enabledDarkMode) {
            //夜间模式
            viewBinding.darkModeCheckedIcon.setVisibility(View.VISIBLE);
            viewBinding.normalModeCheckedIcon.setVisibility(View.GONE);
        } else {
            //普通模式
            viewBinding.darkModeCheckedIcon.setVisibility(View.GONE);
            viewBinding.normalModeCheckedIcon.setVisibility(View.VISIBLE);
        }
        AppCompatDelegate.setDefaultNightMode(enabledDarkMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    private void openSystemMode(boolean isSystemMode) {
        if (isSystemMode) {
            //系统模式
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            //保存为空串表示系统模式
            ConfigService.saveValue("is_dark_mode", "");
            viewBinding.customizedTotal.setVisibility(View.GONE);
        } else {
            // Leaving system mode starts from the dark state ReaderApplication reports for this
            // context, so the checkmark matches what is on screen. The default night mode itself
            // is not set in this branch.
            isDarkMode = ReaderApplication.getDarkModeStatus(this);
            ConfigService.saveValue("is_dark_mode", isDarkMode + "");
            viewBinding.customizedTotal.setVisibility(View.VISIBLE);
            if (isDarkMode) {
                //夜间模式
                viewBinding.darkModeCheckedIcon.setVisibility(View.VISIBLE);
                viewBinding.normalModeCheckedIcon.setVisibility(View.GONE);
            } else {
                //普通模式
                viewBinding.darkModeCheckedIcon.setVisibility(View.GONE);
                viewBinding.normalModeCheckedIcon.setVisibility(View.VISIBLE);
            }
        }
    }
}
