/*
 * Lets the signed-in user change their display name. The confirm button is enabled only while the
 * input holds at least two characters. A tap runs fixNickName, which checks the text locally and
 * posts it to the nickname endpoint. On success it closes the screen and writes the new name into
 * the stored UserInfo. The server's message is shown as a toast whether or not the change
 * succeeded.
 */
package com.calsavan.book.ui.home.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.calsavan.book.R;
import com.calsavan.book.base.BaseFragmentActivity;
import com.calsavan.book.bean.UserInfo;
import com.calsavan.book.dao.UserDao;
import com.calsavan.book.databinding.ActivityChangeNicknameBinding;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.StringUtil;
import com.calsavan.book.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChangeNicknameActivity extends BaseFragmentActivity<ActivityChangeNicknameBinding> {
    @Override
    public ActivityChangeNicknameBinding getViewBinding() {
        return ActivityChangeNicknameBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.change_nickname));
        UserInfo userInfo = UserDao.getInstance().getUserInfo();
        // With no stored user, the hint is left unchanged.
        if (userInfo != null) {
            viewBinding.etNickname.setHint("ID:" + userInfo.getName());
        }
        viewBinding.confirmTheChangeButton.setOnClickListener(v -> {
            fixNickName();
        });
        viewBinding.etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length must exceed 1. One character keeps the button disabled with the gray
                // background, while two or more enable it with the selected background. The text
                // stays white in both states.
                if (!TextUtils.isEmpty(s) && s.length() > 1) {
                    viewBinding.confirmTheChangeButton.setEnabled(true);
                    viewBinding.confirmTheChangeButton.setSelected(true);
                    viewBinding.confirmTheChangeButton.setBackground(ContextCompat.getDrawable(ChangeNicknameActivity.this, R.drawable.mine_confirm_change_button_select_background));
                    viewBinding.confirmTheChangeButton.setTextColor(getResources().getColor(R.color.white));
                } else {
                    viewBinding.confirmTheChangeButton.setEnabled(false);
                    viewBinding.confirmTheChangeButton.setSelected(false);
                    viewBinding.confirmTheChangeButton.setTextColor(getResources().getColor(R.color.white));
                    viewBinding.confirmTheChangeButton.setBackground(ContextCompat.getDrawable(ChangeNicknameActivity.this, R.drawable.mine_confirm_change_button__gray_background));
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    private void fixNickName() {
        String nickname = viewBinding.etNickname.getText().toString();
        // These local checks run before any request, so an empty or rejected name never reaches
        // the server; StringUtil.checkNickname decides which names are accepted.
        if (StringUtil.isNull(nickname)) {
            ToastUtil.showToast(getResources().getString(R.string.input_name));
            return;
        }
        if (!StringUtil.checkNickname(nickname)) {
            ToastUtil.showToast(getResources().getString(R.string.name_unqualified));
            return;
        }
        // The new name is sent as the userName field of a POST.
        Map<String, Object> params = new HashMap<>(16);
        params.put("userName", nickname);
        new NetModel().doPost(NetApi.ANDROID_URL_USER_FIX_NICKNAME, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                boolean success = JsonUtil.getBoolean(object, "success");
                String msg = JsonUtil.getString(object, "message");
                if (success) {
                    // The activity finishes first; then the cached UserInfo gets the new name and
                    // is saved back through UserDao.
                    finish();
                    UserInfo userInfo = UserDao.getInstance().getUserInfo();
                    userInfo.setName(nickname);
                    UserDao.getInstance().saveUserInfo(userInfo);
                }
                // This toast is shown for both outcomes, so a server rejection reaches the user
                // with its own message.
                ToastUtil.showToast(msg);
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }
}
