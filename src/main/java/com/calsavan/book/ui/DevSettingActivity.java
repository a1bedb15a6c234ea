/*
 * Builds a developer screen that shows the current user id and a build and host info line. It
 * offers three buttons. Each one changes one stored setting (the base URL or the device UUID),
 * finishes every app task, logs out and ends the process with System.exit(0). initView fills the
 * text and initData wires the handlers.
 */
package com.calsavan.book.ui;

import android.app.ActivityManager;
import android.content.Context;

import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.base.BaseFragmentActivity;
import com.calsavan.book.constansts.AppConstants;
import com.calsavan.book.constansts.UserConstants;
import com.calsavan.book.dao.BookmarkDao;
import com.calsavan.book.databinding.ActivityDevSettingBinding;
import com.calsavan.book.net.NetApi;

import java.util.List;
import java.util.UUID;

public class DevSettingActivity extends BaseFragmentActivity<ActivityDevSettingBinding> {


    @Override
    public void initView() {
        setTitle("开发者模式");
        viewBinding.title.setText(("Dev: (UserId: " + UserConstants.getUserId() + ")"));
        String info = "info: VERSION_NAME:0.0.4.1004,BILD_TYPE:release,VERSION_CODE:4,HOST:" + NetApi.HOST;
        viewBinding.info.setText(info);
        // The dev flag in AppConstants is cleared each time this view is set up.
        AppConstants.setDev(false);
    }

    @Override
    public void initData() {
        viewBinding.switchtestUrl.setOnClickListener(view -> {
            // The new URL is stored first, before the tasks are removed and the process ends. The
            // other URL button below uses the same order.
            AppConstants.setDevUrl("https://test-api.reader.example");
            ActivityManager am = (ActivityManager) ReaderApplication.getContext().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> list = am.getAppTasks();
            // Every task returned by getAppTasks is finished and removed from recents, so no
            // screen of this app is left to be restored after the exit.
            for (ActivityManager.AppTask appTask : list) {
                appTask.finishAndRemoveTask();
            }
            ReaderApplication.getInstance().logout();
            // System.exit(0) ends the process at once, so no code after this handler runs.
            System.exit(0);

        });
        viewBinding.switchUser.setOnClickListener(view -> {
            // A new random UUID replaces the stored one. After that the handler tears down the app
            // the same way the URL buttons do.
            UserConstants.setUUid(UUID.randomUUID().toString());
            ActivityManager am = (ActivityManager) ReaderApplication.getContext().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> list = am.getAppTasks();
            for (ActivityManager.AppTask appTask : list) {
                appTask.finishAndRemoveTask();
            }
            ReaderApplication.getInstance().logout();
            // The bookmarks are deleted before System.exit(0) ends the process.
            BookmarkDao.delBookmark();
            System.exit(0);
        });
        viewBinding.switchUrl.setOnClickListener(view -> {
            AppConstants.setDevUrl("https://api.reader.example");
            ActivityManager am = (ActivityManager) ReaderApplication.getContext().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> list = am.getAppTasks();
            for (ActivityManager.AppTask appTask : list) {
                appTask.finishAndRemoveTask();
            }
            ReaderApplication.getInstance().logout();
            System.exit(0);
        });
    }

    @Override
    public void finish() {
            super.finish();
    }

    @Override
    public ActivityDevSettingBinding getViewBinding() {
        return ActivityDevSettingBinding.inflate(layoutInflater);
    }
}
