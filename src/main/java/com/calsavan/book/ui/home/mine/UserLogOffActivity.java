/*
 * initView wires three clicks. The notice opens the cancellation rules page in WebViewActivity,
 * using the notice's own text as the title. The row around the check box toggles it, and the
 * log-off button calls logOff() only when the box is checked. logOff() posts an empty form to the
 * cancellation URL through a new NetModel. On a success flag, it runs ReaderApplication's logout
 * and restarts HomeActivity in a new task.
 */
package com.calsavan.book.ui.home.mine;

import android.content.Intent;

import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.base.BaseFragmentActivity;
import com.calsavan.book.databinding.ActivityUserLogOffBinding;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.ui.home.HomeActivity;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.ToastUtil;
import com.calsavan.book.util.ViewExtensionUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Account cancellation: the notice opens the rules page, and the log-off button, usable only once
 * the confirm box is checked, deletes the account and then logs out locally as Settings does.
 */
public class UserLogOffActivity extends BaseFragmentActivity<ActivityUserLogOffBinding> {

    @Override
    public ActivityUserLogOffBinding getViewBinding() {
        return ActivityUserLogOffBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.apply_for_cancellation));
        viewBinding.tvLogOffNotify.setOnClickListener(view -> {
            ActivityUtils.goWebViewActivity(this, NetApi.ANDROID_URL_LOG_OFF_RULAR, viewBinding.tvLogOffNotify.getText().toString());
            ViewExtensionUtils.preventDuplicateClicks(view);
        });
        // Tapping anywhere in the row toggles the box, not only the box itself.
        viewBinding.checkerLyout.setOnClickListener(view -> viewBinding.checker.toggle());
        viewBinding.tvLogoff.setOnClickListener(view -> {
            // Nothing happens until the user confirms with the check box.
            if (!viewBinding.checker.isChecked()) return;
            logOff();
            ViewExtensionUtils.preventDuplicateClicks(view);
        });
    }

    @Override
    public void initData() {

    }

    private void logOff() {
        showLoading();
        Map<String, Object> params = new HashMap<>(16);
        new NetModel().doPost(NetApi.ANDROID_URL_LOG_OFF, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                dimiss();
                // A reply that arrives but reports failure shows the server's message and keeps
                // the user on this screen.
                if (!JsonUtil.getBoolean(response, "success")) {
                    ToastUtil.showToast(JsonUtil.getString(response, "message"));
                    return;
                }
                ReaderApplication.getInstance().logout();
                Intent intent = new Intent(UserLogOffActivity.this, HomeActivity.class);
                // NEW_TASK with CLEAR_TASK finishes every activity of the task, this one included,
                // so Back cannot return to the deleted account's screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onFail(String msg) {
                dimiss();
                // The failure text is ignored; a generic network error is shown.
                ToastUtil.showToast(getResources().getString(R.string.net_error));
            }
        });
    }
}
