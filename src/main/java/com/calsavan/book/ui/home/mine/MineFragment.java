/*
 * Drives the user tab: the header offset, navigation entries, the language label and the account
 * panel. Each onResume calls syncUserInfo. For a logged-in user it fetches the profile, saves it
 * through UserDao and redraws with sysUserInfo; otherwise it redraws from the stored profile
 * straight away. A receiver registered in initView for "local_notify" and removed in onDestroy
 * refreshes on login and logout, and events of type 11000 also refetch. Fetches started with
 * isUpdate set post a 1006 event on success.
 */
package com.calsavan.book.ui.home.mine;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.base.BaseFragment;
import com.calsavan.book.base.BaseFragmentActivity;
import com.calsavan.book.bean.UserInfo;
import com.calsavan.book.constansts.AppConstants;
import com.calsavan.book.dao.MessageEvent;
import com.calsavan.book.dao.UserDao;
import com.calsavan.book.databinding.FragmentMineBinding;
import com.calsavan.book.dialog.LanguageDialog;
import com.calsavan.book.enum_type.EnumLocalTType;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.util.DensityUtil;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.ToastUtil;
import com.calsavan.book.util.ViewExtensionUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MineFragment extends BaseFragment<FragmentMineBinding> {

    private LanguageDialog languageDialog;

    private NetModel netModel;
    /**
     * Request code passed by both recharge entries when they open the recharge screen.
     */
    private final int TOP_UP_REQUEST_CODE = 1000;

    @Override
    protected FragmentMineBinding getViewBinding() {
        return FragmentMineBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView() {
        // The title's top margin is set to the status bar height so the header sits below the
        // system bar.
        int statusBarHeight = ReaderApplication.getInstance().getStatusBarHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewBinding.mineTitle.getLayoutParams();
        params.topMargin = statusBarHeight;
        // Created once; syncUserInfo skips the server fetch while this is still null. The receiver
        // registered next must be matched by the unregister in onDestroy.
        if (netModel == null) {
            netModel = new NetModel();
        }
        //注册本地通知，监听登录状态
        context.registerReceiver(localReceiver, new IntentFilter("local_notify"));
        //用户中心,开通、续费
        viewBinding.vipStatus.setOnClickListener(v -> {
            // The no-argument check returning true means this click should be ignored; the other
            // handlers instead call the overload with the view after navigating.
            if (ViewExtensionUtils.preventDuplicateClicks()) {
                return;
            }
            ActivityUtils.goRechargeActivity((Activity) context, TOP_UP_REQUEST_CODE);
        });
        //用户中心/头像
        viewBinding.mineAvatarLayout.setOnClickListener(v -> {
            // Logged-out and visitor users are sent to login with request code 100 instead of the
            // profile screen.
            if (!ReaderApplication.getInstance().isLogin() || ReaderApplication.getInstance().isVisitorLogin()) {
                ActivityUtils.goLoginActivity((Activity) context, 100);
                ViewExtensionUtils.preventDuplicateClicks(v);
                return;
            }
            ActivityUtils.goPersonalInformationActivity((Activity) context);
        });
        //用户中心/账户
        viewBinding.mineAccountLayout.setOnClickListener(v -> {
            ActivityUtils.goRechargeActivity((Activity) context, TOP_UP_REQUEST_CODE);
            ViewExtensionUtils.preventDuplicateClicks(v);
        });
        //用户中心/阅读历史
        viewBinding.readingHistory.setOnClickListener(v -> {
            ActivityUtils.goReadingHistoryActivity((Activity) context);
            ViewExtensionUtils.preventDuplicateClicks(v);
        });
        //用户中心/消费记录
        viewBinding.llConsumeHistory.setOnClickListener(v -> {
            ActivityUtils.goRechargeHistoryActivity((Activity) context);
            ViewExtensionUtils.preventDuplicateClicks(v);
        });
        //用户中心/ID
        viewBinding.id.setOnClickListener(v -> ToastUtil.showToast(viewBinding.id.getText().toString()));
        //用户中心、设置
        viewBinding.setting.setOnClickListener(v -> {
            ActivityUtils.goSettingActivity((Activity) context);
            ViewExtensionUtils.preventDuplicateClicks(v);
        });
        //用户中心、反馈
        viewBinding.feedbackButton.setOnClickListener(v -> {
            ActivityUtils.goFeedbackActivity((Activity) context);
            ViewExtensionUtils.preventDuplicateClicks(v);
        });
        //注销账户
        viewBinding.appliesForTheCancellationButton.setOnClickListener(v -> {
            ActivityUtils.goUserLogOffActivity((Activity) context);
            ViewExtensionUtils.preventDuplicateClicks(v);
        });
        viewBinding.languageLayout.setOnClickListener(v -> {
            // The dialog is built once and reused, and its label view is refreshed before each
            // show.
            if (null == languageDialog) {
                languageDialog = new LanguageDialog(context);
            }
            languageDialog.getLanguageName(viewBinding.languageTip);
            languageDialog.show();
            ViewExtensionUtils.preventDuplicateClicks(v);
        });
    }

    @Override
    protected void initData() {
        getLanguageName(viewBinding.languageTip);
    }

    /**
     * Maps the stored language code to its display string. Any other code falls back to English;
     * for example "pt" gives the Portuguese label and "fr" gives English.
     */
    public void getLanguageName(TextView textView) {
        String language = AppConstants.getLanguage(context);
        if ("es".equals(language)) {
            textView.setText(context.getResources().getString(R.string.strl_ngua_espanhola));
        } else if ("pt".equals(language)) {
            textView.setText(context.getResources().getString(R.string.strl_ngua_portuguesa_portugu_s));
        } else if ("in".equals(language)) {
            textView.setText(context.getResources().getString(R.string.strl_ngua_in));
        } else if ("tw".equals(language)) {
            textView.setText(context.getResources().getString(R.string.strl_ngua_tw));
        } else {
            textView.setText(context.getResources().getString(R.string.str_english));
        }
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected void lazyInit() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume with isUpdate false, so this refresh never posts the 1006 event.
        syncUserInfo(false);
    }

    /**
     * 同步用户信息
     */
    public void syncUserInfo(boolean isUpdate) {
        if (!isLogin()) {
            sysUserInfo();
        } else {
            if (netModel != null) {
                getUserInfo(isUpdate);
            }
        }
    }

    private void sysUserInfo() {
        UserInfo userInfo = UserDao.getInstance().getUserInfo();
        Resources resources;
        // If the host activity is already destroyed, the application's resources are used so the
        // strings still resolve.
        if (context instanceof Activity && BaseFragmentActivity.isDestroy((Activity) context)) {
            resources = ReaderApplication.getContext().getResources();
        } else {
            resources = context.getResources();
        }
        // Visitor logins count as not logged in for the prompt text; only full accounts get
        // str_go_login1.
        if (!ReaderApplication.getInstance().isLogin() || ReaderApplication.getInstance().isVisitorLogin()) {
            viewBinding.loginTips.setText(resources.getString(R.string.str_go_login));
        } else {
            viewBinding.loginTips.setText(resources.getString(R.string.str_go_login1));
        }
        // Logged-out users still see the cached id, if one is stored; the rest of the panel goes
        // back to the guest defaults and is filled only when logged in.
        if (!ReaderApplication.getInstance().isLogin()) {
            // Logged-out users still see a stored id if a profile is cached; the other fields
            // return to guest defaults and the avatar request is cleared.
            if (userInfo != null) {
                viewBinding.id.setText(resources.getString(R.string.str_ids) + userInfo.getId());
            }
            viewBinding.accountName.setText(resources.getString(R.string.str_guest));
            viewBinding.vipTips.setText("");
            viewBinding.vipStatus.setText(resources.getString(R.string.str_open_vip));
            Glide.with(ReaderApplication.getContext()).clear(viewBinding.mineAvatar);
        } else {
            // Logged in but with no stored profile, the panel keeps whatever it showed before.
            if (userInfo == null) {
                return;
            }

            viewBinding.accountName.setText(userInfo.getName());
            viewBinding.id.setText(resources.getString(R.string.str_ids) + userInfo.getId());
            //数据绑定,用户头像(小图)
            String headPhoto = "" + userInfo.getIconUrlSmall();
            // Formatted from vipLastDays even for non-VIP users, but shown only in the VIP branch.
            String vipDay = String.format(resources.getString(R.string.str_short_novel_tips2), userInfo.vipLastDays);
            if (!userInfo.vip) {
                viewBinding.vipTips.setText(resources.getString(R.string.str_short_novel_tips));
                viewBinding.vipStatus.setText(resources.getString(R.string.str_open_vip));
            } else {
                viewBinding.vipTips.setText(vipDay);
                viewBinding.vipStatus.setText(resources.getString(R.string.str_open_vip2));
            }
            // Visitors get the default head as a background and no Glide load; full accounts get a
            // 56dp circle-cropped image with the default head as placeholder and error image.
            if (!ReaderApplication.getInstance().isVisitorLogin()) {
                RequestOptions options = new RequestOptions()
                        .transform(new CircleCrop()).placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head).override(DensityUtil.dip2px(56), DensityUtil.dip2px(56));
                Glide.with(ReaderApplication.getContext()).load(headPhoto).apply(options).into(viewBinding.mineAvatar);
            } else {
                viewBinding.mineAvatar.setBackgroundResource(R.drawable.ic_default_head);
            }
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(boolean isUpdate) {
        // Sends an empty parameter map. Every outcome ends in sysUserInfo, so the panel is redrawn
        // from whatever UserDao holds, whether fresh or stale.
        netModel.doGet(NetApi.ANDROID_URL_USER_INFO, new HashMap(16), new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                boolean success = JsonUtil.getBoolean(response, "success");
                String message = JsonUtil.getString(response, "message");
                if (success) {
                    JSONObject jsonObject = JsonUtil.getJSONObject(response, "data");
                    Gson gson = new Gson();
                    UserInfo userInfo = gson.fromJson(jsonObject.toString(), UserInfo.class);
                    UserDao.getInstance().saveUserInfo(userInfo);
                    Log.e("TAG", "setStatusChange:===mine=vip==> " + userInfo.vip);
                    // Only login, logout or 11000 triggers pass true, so the 1006 event follows
                    // just those successful refetches.
                    if (isUpdate) {
                        EventBus.getDefault().post(new MessageEvent(1006, null));
                    }
                }
                sysUserInfo();
            }

            @Override
            public void onFail(String errorMsg) {
                sysUserInfo();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because unregisterReceiver needs the same context that registered the receiver
        // in initView.
        if (context != null) {
            context.unregisterReceiver(localReceiver);
        }
    }

    private final BroadcastReceiver localReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The integer "type" extra defaults to 0 when missing; codes with no matching enum
            // value are ignored.
            int action = intent.getIntExtra("type", 0);
            EnumLocalTType ent = EnumLocalTType.getEnum(action);
            if (ent == null) {
                return;
            }
            switch (ent) {
                case LOGIN:
                    getUserInfo(true);
                    break;
                case LOGOUT:
                    // Logout goes through syncUserInfo, which refetches if isLogin() still reports
                    // true and otherwise redraws the guest panel.
                    syncUserInfo(true);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Type 11000 refetches with isUpdate true, so a successful fetch then posts the 1006
        // event.
        if (event.type == 11000) {
            getUserInfo(true);
        }
    }
}
