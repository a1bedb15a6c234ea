/*
 * Bottom dialog that signs the user in with Facebook and then exchanges the Facebook account for
 * an app account on the server. Tapping login shows the host activity's loading state and starts a
 * Facebook read-permission request. The outcome arrives in the callback registered on
 * mCallbackManager, which calls fbThirdLogin on success. A successful server reply is parsed into
 * a UserInfo and handed to the application's login. The context must be a BaseFragmentActivity,
 * because every callback casts it to one to hide the loading state.
 */
package com.calsavan.book.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.base.BaseFragmentActivity;
import com.calsavan.book.bean.UserInfo;
import com.calsavan.book.buriedpoint.AppsFlyerPoint;
import com.calsavan.book.dao.UserDao;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.RewardsUtils;
import com.calsavan.book.util.ToastUtil;
import com.calsavan.book.util.ViewExtensionUtils;
import com.calsavan.reader.utils.LogUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginDialog extends BaseDialog {
    private ImageView iv_close;
    private View login_button;
    private TextView tv_login_tip;
    private View rlParent;
    /**
     * Created in initData. The host activity has to forward its activity results to this manager,
     * obtained through getmCallbackManager, or none of the Facebook callbacks below will run.
     */
    private CallbackManager mCallbackManager;

    private TextView tv_login_tip_vouchers;

    private final String TAG = "FACEBOOK";

    public LoginDialog(Context context) {
        super(context);

        setContentView(R.layout.activity_login);
    }

    @Override
    protected void setWindows() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(lp);
    }

    private void setCommitListener(View.OnClickListener onClickListener) {
        login_button.setOnClickListener(onClickListener);
    }

    /**
     * Replaces the close icon's listener; setListener gives that icon no listener of its own.
     */
    public void setCancelListener(View.OnClickListener onClickListener) {
        iv_close.setOnClickListener(onClickListener);
    }

    @Override
    protected void initView() {
        iv_close = findViewById(R.id.iv_close);
        login_button = findViewById(R.id.login_button);
        rlParent = findViewById(R.id.rlParent);
        tv_login_tip = findViewById(R.id.tv_login_tip);
        login_button = findViewById(R.id.login_button);
        tv_login_tip_vouchers = findViewById(R.id.tv_login_tip_vouchers);
    }

    public CallbackManager getmCallbackManager() {
        return mCallbackManager;
    }

    /**
     * Facebook's rerequest auth type makes the login screen ask again for permissions the user
     * declined earlier.
     */
    private static final String AUTH_TYPE = "rerequest";

    @Override
    protected void initData() {
        // Appends the voucher count to the tip only when the stored giveCoin is non-empty and not
        // "0". For example, "50" gives " 50" followed by the vouchers string.
        String giveCoin = UserDao.getInstance().getUserInfo().getGiveCoin();
        if (!TextUtils.isEmpty(giveCoin) && !"0".equals(giveCoin)) {
            tv_login_tip_vouchers.setText(" " + giveCoin + mContext.getResources().getString(R.string.vouchers));
        }

        mCallbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().setAuthType(AUTH_TYPE);
        LoginManager.getInstance().registerCallback(mCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Each callback returns early if the host activity is already destroyed,
                        // so no dead activity is touched.
                        if (BaseFragmentActivity.isDestroy((Activity) mContext)) {
                            return;
                        }
                        ((BaseFragmentActivity) mContext).dimiss();

                        Profile profile = Profile.getCurrentProfile();
                        String facebookToken = loginResult.getAccessToken().getToken();
                        // The user id and token come from the login result. The name comes from
                        // the current Profile and becomes "" when there is no profile or name. The
                        // face argument is "" on this path.
                        fbThirdLogin(loginResult.getAccessToken().getUserId(), profile != null && profile.getName() != null ? profile.getName() : "", "", facebookToken);
                    }

                    @Override
                    public void onCancel() {
                        if (BaseFragmentActivity.isDestroy((Activity) mContext)) {
                            return;
                        }
                        ((BaseFragmentActivity) mContext).dimiss();
                        ToastUtil.showToast(ReaderApplication.getInstance().getResources().getString(R.string.login_cancle));
                        LoginDialog.this.dismiss();
                    }

                    // On error only a log line is written and the dialog stays open, so login can
                    // be tapped again.
                    @Override
                    public void onError(FacebookException e) {
                        if (BaseFragmentActivity.isDestroy((Activity) mContext)) {
                            return;
                        }
                        ((BaseFragmentActivity) mContext).dimiss();
                        LogUtil.logd(TAG, mContext.getResources().getString(R.string.login_fail) + " "
                                + e + "    " + e.getMessage());
                    }
                });

    }

    @Override
    protected void setListener() {
        // Tapping the outer area closes the dialog.
        rlParent.setOnClickListener(v -> {
            dismiss();
        });

        login_button.setOnClickListener(v -> {
            if (BaseFragmentActivity.isDestroy((Activity) mContext)) {
                return;
            }
            ((BaseFragmentActivity) mContext).showLoading();
            // Only public_profile is requested. The result comes back through the activity and
            // mCallbackManager, not through this listener.
            LoginManager.getInstance().logInWithReadPermissions((Activity) mContext, Arrays.asList("public_profile"));

            // 防做连续点击
            ViewExtensionUtils.preventDuplicateClicks(v);
        });
    }


    /**
     * facebook登录接口
     *
     * @param thirdUserId
     * @param thirdUserName
     * @param face
     * @param facebookToken
     */
    public void fbThirdLogin(final String thirdUserId, final String thirdUserName, final String face, final String facebookToken) {
        // Builds the third-party login request. headUrl carries face, which the Facebook success
        // path passes as an empty string.
        Map<String, Object> params = new HashMap<>(16);
        params.put("thirdUserId", thirdUserId);
        params.put("thirdUserName", thirdUserName);
        params.put("headUrl", face);
        params.put("facebookToken", facebookToken);
        NetModel.getInstance().doPost(NetApi.ANDROID_URL_THIRD_LOGIN, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The request can succeed while the server still refuses the login. That case is
                // detected through the success flag, and the server's message is shown as a toast.
                if (JsonUtil.getBoolean(jsonObject, "success")) {
                    AppsFlyerPoint.loginSuccess();

                    dismiss();
                    JSONObject obj = JsonUtil.getJSONObject(jsonObject, "data");
                    UserInfo userInfo = new Gson().fromJson(obj.toString(), UserInfo.class);
                    //忽略原来本地保存的图片地址
                    userInfo.setIconUrlSmall(face);
                    // Read-task status is cleared before the new user is logged in to the
                    // application.
                    RewardsUtils.cleanReadTaskStatus();
                    ReaderApplication.getInstance().login(userInfo, true);

                    ToastUtil.showToast(ReaderApplication.getInstance().getResources().getString(R.string.login_success));
                } else {
                    ToastUtil.showToast(JsonUtil.getString(jsonObject, "message"));
                }
            }

            @Override
            public void onFail(String failMessage) {
                // Transport failures only show a toast; the dialog stays open.
                ToastUtil.showToast(failMessage);
            }
        });

    }

}
