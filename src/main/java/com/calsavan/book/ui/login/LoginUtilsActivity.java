/*
 * Hosts a Facebook-only login in a window shrunk to one pixel at the top-left with a transparent
 * status bar, reusing the login layout of LoginActivity. initView styles the window, fills the
 * voucher hint, registers the Facebook callback and links the terms text. The Facebook result
 * comes back through onActivityResult into mCallbackManager and, on success, into fbThirdLogin,
 * which posts the identity and logs the user in through ReaderApplication. Cancel, error and a
 * successful server login all finish the activity.
 */
package com.calsavan.book.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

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
import com.calsavan.book.constansts.AppConstants;
import com.calsavan.book.dao.UserDao;
import com.calsavan.book.databinding.ActivityLoginBinding;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.RewardsUtils;
import com.calsavan.book.util.ToastUtil;
import com.calsavan.book.util.ViewExtensionUtils;
import com.calsavan.reader.utils.LogUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginUtilsActivity extends BaseFragmentActivity<ActivityLoginBinding> {
    private final String TAG = "FACEBOOK";
    /**
     * Created in initView; onActivityResult forwards to it without a null check, so initView must
     * run before any result arrives.
     */
    private CallbackManager mCallbackManager;

    /**
     * Starts this activity from the given one with a plain intent and no extras.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, LoginUtilsActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(layoutInflater);
    }


    /**
     * Makes the decor transparent and sets the window to 1 by 1 pixel at the top-left corner, so
     * the activity covers almost nothing of the screen beneath; the status bar is then made
     * transparent.
     */
    private void handleStyle() {
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.height = 1;
        lp.width = 1;
        mWindow.setAttributes(lp);

        setStateBarTransparentColor();
    }

    /**
     * Applies only on API 23 and above: dark status bar icons, immersive-sticky and
     * layout-behind-bars flags, then a fully transparent status bar color. Clearing
     * FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both needed for
     * setStatusBarColor to take effect. A null window returns early, and any error is logged with
     * its stack trace.
     */
    private void setStateBarTransparentColor() {
        try {
            Window window = getWindow();
            if (null == window) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                //清除透明状态栏
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //设置状态栏颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#00000000"));
            }
        } catch (Throwable error) {
            LogUtil.loge("set StatusBar error \n" + Log.getStackTraceString(error));
        }

    }

    @Override
    public void initView() {
        setToolBarVisible(false);
        handleStyle();
        viewBinding.ivClose.setOnClickListener(v -> finish());
        // As in LoginActivity, the hint shows only for a non-empty giveCoin other than "0"; for
        // "20" the text is " 20" plus the vouchers string.
        String giveCoin = UserDao.getInstance().getUserInfo().getGiveCoin();
        if (!TextUtils.isEmpty(giveCoin) && !"0".equals(giveCoin)) {
            viewBinding.tvLoginTipVouchers.setText(" " + giveCoin + getResources().getString(R.string.vouchers));
        }
        mCallbackManager = CallbackManager.Factory.create();
        // AUTH_TYPE is declared further down; as a static constant it already holds its value
        // here.
        LoginManager.getInstance().setAuthType(AUTH_TYPE);
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                dimiss();
                // A missing profile or name gives an empty user name, and the icon URL is sent
                // empty.
                Profile profile = Profile.getCurrentProfile();
                fbtoken = loginResult.getAccessToken().getToken();
                fbThirdLogin(loginResult.getAccessToken().getUserId(),
                        profile != null && profile.getName() != null ? profile.getName() : "", "",
                        fbtoken);
            }


            @Override
            public void onCancel() {
                dimiss();
                ToastUtil.showToast(ReaderApplication.getInstance().getResources().getString(R.string.login_cancle));
                // Cancel and error both tell the user and close the screen.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }

            @Override
            public void onError(FacebookException error) {
                dimiss();
                LogUtil.logi(TAG, getResources().getString(R.string.login_fail) + " " + error + "    " + error.getMessage());
                ToastUtil.showToast(ReaderApplication.getInstance().getResources().getString(R.string.login_fail));
                finish();
            }
        });

        viewBinding.loginButton.setOnClickListener(v -> {
            showLoading();
            // Requests only public_profile; the outcome arrives through onActivityResult and the
            // callback above.
            LoginManager.getInstance().logInWithReadPermissions(LoginUtilsActivity.this, Arrays.asList("public_profile"));
            ViewExtensionUtils.preventDuplicateClicks(v);
        });
        String tips = getString(R.string.login_tips_content);
        SpannableStringBuilder style = new SpannableStringBuilder(tips);

        //设置文字的单击事件
        style.setSpan(new TextViewSpan1(), 46, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new TextViewSpan2(), 65, tips.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        viewBinding.loginPrompt.setText(style);
        // LinkMovementMethod routes taps on the spans to their onClick handlers.
        viewBinding.loginPrompt.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the Facebook callback manager, which delivers its login result to
        // the callback registered in initView.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private static final String AUTH_TYPE = "rerequest";

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * fb三方登录
     *
     * @param userId      用户Id
     * @param name        用户名
     * @param iconUrl     用户url
     * @param facebookToken fb用户Token
     */
    public void fbThirdLogin(String userId, String name, String iconUrl, String facebookToken) {
        // Posts Facebook's user ID, display name, icon URL and access token to the third-party
        // login endpoint.
        Map<String, Object> paramMap = new HashMap<>(16);
        paramMap.put("thirdUserId", userId);
        paramMap.put("thirdUserName", name);
        paramMap.put("headUrl", iconUrl);
        paramMap.put("facebookToken", facebookToken);
        NetModel.getInstance().doPost(
                NetApi.ANDROID_URL_THIRD_LOGIN, paramMap, new INetCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        // On a true "success" flag the activity is finished before the response is
                        // parsed. finish only schedules the close, so the UserInfo parse, the
                        // read-task reset and ReaderApplication.login still run in order.
                        if (JsonUtil.getBoolean(object, "success")) {
                            AppsFlyerPoint.loginSuccess();
                            finish();
                            JSONObject jsonObject = JsonUtil.getJSONObject(object, "data");
                            UserInfo userInfo = new Gson().fromJson(jsonObject.toString(), UserInfo.class);
                            userInfo.setIconUrlSmall(iconUrl);
                            RewardsUtils.cleanReadTaskStatus();
                            ReaderApplication.getInstance().login(userInfo, true);
                            ToastUtil.showToast(ReaderApplication.getInstance().getResources().getString(R.string.login_success));
                        } else {
                            ToastUtil.showToast(JsonUtil.getString(object, "message"));
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // A network failure only shows the message, and the one-pixel activity
                        // stays open.
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * Latest Facebook access token, set in the callback's onSuccess before the server call.
     */
    private String fbtoken = "";


    /**
     * Link span for the user agreement, drawn in color_666666 with an underline instead of
     * ClickableSpan's default link style.
     */
    private class TextViewSpan1 extends ClickableSpan {
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.color_666666));
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {
            // The lang query value is read from AppConstants.getLanguageName() each time the link
            // is tapped.
            String itemUrl = "https://www.reader-app.example/userAgree.html?lang=" + AppConstants.getLanguageName();
            ActivityUtils.goWebViewActivity(LoginUtilsActivity.this, itemUrl, ReaderApplication.getInstance().getResources().getString(R.string.login_agreements_text));
        }
    }

    /**
     * Privacy link span with the same styling as TextViewSpan1; it also passes the tapped view to
     * preventDuplicateClicks.
     */
    private class TextViewSpan2 extends ClickableSpan {
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.color_666666));
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {
            String itemUrl = "https://www.reader-app.example/privacy.html?lang=" + AppConstants.getLanguageName();
            ActivityUtils.goWebViewActivity(LoginUtilsActivity.this, itemUrl, ReaderApplication.getInstance().getResources().getString(R.string.login_privacy_text));
            ViewExtensionUtils.preventDuplicateClicks(widget);
        }
    }

}
