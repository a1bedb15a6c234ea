/*
 * Presents a bottom-anchored, see-through sign-in panel that offers Facebook and Google login and
 * sends the provider's token to the app's server. A Facebook tap goes through LoginManager, whose
 * result comes back via onActivityResult into the CallbackManager registered in initView and then
 * into fbThirdLogin. A Google tap builds a sign-in intent in signIn, whose result is read in
 * onActivityResult and passed to googleThirdLogin. On a true "success" flag, both server calls
 * close the screen, build a UserInfo from the "data" object and log the user in through
 * ReaderApplication. initView must run before any result arrives, since onActivityResult uses
 * mCallbackManager without a null check.
 */
package com.calsavan.book.ui.login;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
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
import com.calsavan.book.util.DensityUtil;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.RewardsUtils;
import com.calsavan.book.util.ToastUtil;
import com.calsavan.book.util.ViewExtensionUtils;
import com.calsavan.reader.utils.LogUtil;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends BaseFragmentActivity<ActivityLoginBinding> {

    private final String TAG = "LoginActivity";
    /**
     * Created in initView and fed every activity result in onActivityResult, so Facebook's
     * LoginManager can deliver its outcome to the callback registered on it.
     */
    private CallbackManager mCallbackManager;
    /**
     * Set on LoginManager before login so Facebook asks again for permissions the user declined
     * earlier.
     */
    private static final String AUTH_TYPE = "rerequest";
    /**
     * Holds the latest Facebook access token string; it stays empty until a Facebook login
     * succeeds.
     */
    private String fbtoken = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the push animations replace the default exit transition for back
        // navigation; finish below does the same for every other close.
        overridePendingTransition(R.anim.activity_push_in, R.anim.activity_push_out);
    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_push_in, R.anim.activity_push_out);
    }

    /**
     * Starts LoginUtilsActivity, not this class, from the given activity with a plain intent and
     * no extras.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, LoginUtilsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Turns the window into a transparent panel 564 dp tall, pinned to the bottom-left. It then
     * asks the framework to treat the activity as translucent, so the screen below stays visible.
     * Both framework methods are non-public members of Activity, looked up by name through
     * reflection, and the listener type is matched by a substring of its simple name. Any failure
     * along the way, such as a missing method, is caught and printed, leaving the window as the
     * earlier steps set it.
     */
    public void setBackgroundTransparent() {
        try {
            Window window = getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.alpha = 5.0f;
            // dip2px turns 564 dp into pixels for this device, so the panel keeps the same
            // physical height across screen densities.
            lp.height = DensityUtil.dip2px(564);
            window.setAttributes(lp);

            getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
            Method method = Activity.class
                    .getDeclaredMethod("getActivityOptions");
            method.setAccessible(true);
            // The activity's current options are read first so they can be handed back to
            // convertToTranslucent below.
            Object object = method.invoke(this);

            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class<?> clazz : classes) {
                if (clazz.getSimpleName().contains(
                        "TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            method = Activity.class.getDeclaredMethod("convertToTranslucent",
                    translucentConversionListenerClazz, ActivityOptions.class);
            method.setAccessible(true);
            // The listener argument is null, so no callback is asked for when the conversion
            // completes.
            method.invoke(this, null, object);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(layoutInflater);
    }

    /**
     * Replaced by signIn on every Google tap, so each attempt builds a fresh client.
     */
    private GoogleSignInClient client;
    /**
     * Request code that lets onActivityResult tell the Google sign-in result apart from Facebook's
     * results.
     */
    private static final int RC_SIGN_IN = 9001;

    /**
     * Asks for the account's email and for an ID token issued for the server client ID stored in
     * str_google_token. It then launches Google's sign-in screen, and the result returns through
     * onActivityResult under RC_SIGN_IN.
     */
    private void signIn() {
        // Build a GoogleSignInClient with the options specified by gso.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(getResources().getString(R.string.str_google_token))
                .build();

        client = GoogleSignIn.getClient(this, gso);
        Intent signInIntent = client.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }


    @Override
    public void initView() {
        setToolBarVisible(false);
        setBackgroundTransparent();
        viewBinding.ivClose.setOnClickListener(v -> finish());
        // The voucher hint is filled only when giveCoin is non-empty and not "0"; for "50" it
        // reads " 50" followed by the vouchers string. getUserInfo() is dereferenced unchecked, so
        // it must not return null here.
        String giveCoin = UserDao.getInstance().getUserInfo().getGiveCoin();
        if (!TextUtils.isEmpty(giveCoin) && !"0".equals(giveCoin)) {
            viewBinding.tvLoginTipVouchers.setText(" " + giveCoin + getResources().getString(R.string.vouchers));
        }
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().setAuthType(AUTH_TYPE);
        // Each of the three callbacks calls dimiss first, pairing with the showLoading made when
        // the Facebook button was tapped.
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                dimiss();
                LogUtil.e(">>>>>>1>>", "");
                // The profile may not be loaded yet, so a null profile or a null name falls back
                // to an empty user name; the icon URL is always sent empty from here.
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
                // Only a cancel closes the screen. On error the user is told and stays here to
                // retry.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }

            @Override
            public void onError(FacebookException error) {
                dimiss();
                LogUtil.logi(TAG, getResources().getString(R.string.login_fail) + " " + error + "    " + error.getMessage());
                ToastUtil.showToast(ReaderApplication.getInstance().getResources().getString(R.string.login_fail));
            }
        });

        viewBinding.loginButton.setOnClickListener(v -> {
            showLoading();
            // Only public_profile is requested; the outcome reaches the callback above through
            // onActivityResult.
            LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this, Arrays.asList("public_profile"));
            ViewExtensionUtils.preventDuplicateClicks(v);
        });

        viewBinding.googleButton.setOnClickListener(v -> {
            showLoading();
            signIn();
            ViewExtensionUtils.preventDuplicateClicks(v);
        });

        // The two link phrases are found by searching the full tips text, so a translation keeps
        // its links as long as each phrase appears in it verbatim. If either phrase is missing,
        // indexOf gives -1, setSpan throws, and the catch leaves the prompt text unchanged.
        try {
            String tips = getString(R.string.login_tips_content);
            String clickstr1 = getString(R.string.login_tips_content1);
            String clickstr2 = getString(R.string.login_tips_content2);
            int indext1 = tips.indexOf(clickstr1);
            int indext2 = tips.indexOf(clickstr2);
            SpannableStringBuilder style = new SpannableStringBuilder(tips);

            //设置文字的单击事件
            style.setSpan(new TextViewSpan1(), indext1, indext1 + clickstr1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new TextViewSpan2(), indext2, indext2 + clickstr2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewBinding.loginPrompt.setText(style);
        } catch (Exception ignored) {
        }
        // Set outside the try so it applies either way; LinkMovementMethod is what routes taps on
        // the text to the ClickableSpans.
        viewBinding.loginPrompt.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Facebook callback manager first, which acts only on its own
        // request codes; the branch below handles RC_SIGN_IN.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled, and its
                // status code is then shown in a toast.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (null == account) {
                    dimiss();
                } else {
                    // Only the ID token is used; user ID, name and icon are passed empty, so the
                    // stored small icon URL ends up empty too.
                    googleThirdLogin("", "", "", account.getIdToken());
                }
            } catch (ApiException e) {
                String str = "signInResult:failed code=" + e.getStatusCode();
                dimiss();
                ToastUtil.showToast(str);
            } catch (Throwable e) {
                // Any other error is only printed; the user gets no message.
                dimiss();
                e.printStackTrace();
            }
        }
    }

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
        // Posts the Facebook identity to the third-party login endpoint; all four fields are sent,
        // even when they are empty strings.
        Map<String, Object> paramMap = new HashMap<>(16);
        paramMap.put("thirdUserId", userId);
        paramMap.put("thirdUserName", name);
        paramMap.put("headUrl", iconUrl);
        paramMap.put("facebookToken", facebookToken);
        NetModel.getInstance().doPost(
                NetApi.ANDROID_URL_THIRD_LOGIN, paramMap, new INetCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        // On success the screen is finished first. finish only schedules the
                        // close, so the parsing and login below still run in this callback. The
                        // iconUrl argument overwrites the small icon on the parsed UserInfo, and
                        // read-task status is cleared before ReaderApplication.login stores the
                        // new user.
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
                            // A false flag shows the server's message, and the panel stays open
                            // for another try.
                            ToastUtil.showToast(JsonUtil.getString(object, "message"));
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        dimiss();
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * Google 登录
     *
     * @param userId      用户Id
     * @param name        用户名
     * @param iconUrl     用户url
     * @param googleToken Google用户Token
     */
    public void googleThirdLogin(String userId, String name, String iconUrl, String googleToken) {
        // Only the ID token is posted. userId and name are unused, and iconUrl only sets the small
        // icon after a successful login.
        Map<String, Object> paramMap = new HashMap<>(16);
        paramMap.put("token", googleToken);
        NetModel.getInstance().doPost(
                NetApi.ANDROID_GOOGLE_URL_THIRD_LOGIN, paramMap, new INetCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject object) {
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
                            dimiss();
                            ToastUtil.showToast(JsonUtil.getString(object, "message"));
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        dimiss();
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * Link span for the user agreement; updateDrawState replaces ClickableSpan's default link
     * style with color_AE8CFE and an underline.
     */
    private class TextViewSpan1 extends ClickableSpan {
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.color_AE8CFE));
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {
            // The lang query value is read from AppConstants.getLanguageName() each time the link
            // is tapped.
            String itemUrl = "https://www.reader-app.example/userAgree.html?lang=" + AppConstants.getLanguageName();
            ActivityUtils.goWebViewActivity(LoginActivity.this, itemUrl, ReaderApplication.getInstance().getResources().getString(R.string.login_agreements_text));
        }
    }

    /**
     * Privacy link span with the same styling as TextViewSpan1; it also passes the tapped widget
     * to preventDuplicateClicks.
     */
    private class TextViewSpan2 extends ClickableSpan {
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.color_AE8CFE));
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {
            String itemUrl = "https://www.reader-app.example/privacy.html?lang=" + AppConstants.getLanguageName();
            ActivityUtils.goWebViewActivity(LoginActivity.this, itemUrl, ReaderApplication.getInstance().getResources().getString(R.string.login_privacy_text));
            ViewExtensionUtils.preventDuplicateClicks(widget);
        }
    }

}
