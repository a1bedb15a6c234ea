/*
 * Shows the user's coin count and balance, read from the user record held by UserDao, and links to
 * recharge history, consumption history and the recharge screen. The figures are redrawn from that
 * stored record on every onResume. When a MessageEvent of type 1006 arrives, getUserInfo fetches
 * fresh user info, stores it through UserDao and redraws. The NetModel is created on the first
 * fetch and kept for later ones.
 */
package com.calsavan.book.ui.home.mine;

import android.text.Html;

import com.google.gson.Gson;
import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.base.BaseFragmentActivity;
import com.calsavan.book.bean.UserInfo;
import com.calsavan.book.dao.MessageEvent;
import com.calsavan.book.dao.UserDao;
import com.calsavan.book.databinding.ActivityMyAccountBinding;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.ToastUtil;
import com.calsavan.book.util.ViewExtensionUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MyAccountActivity extends BaseFragmentActivity<ActivityMyAccountBinding> {
    /**
     * Request code handed to ActivityUtils.goRechargeActivity when the top-up button is clicked.
     */
    private final int TOP_UP_REQUEST_CODE = 1000 ;

    private NetModel netModel;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle(getString(R.string.my_account));
        viewBinding.llRechargeHistory.setOnClickListener(view -> {
            ActivityUtils.goRechargeHistoryActivity(this);
            ViewExtensionUtils.preventDuplicateClicks(view);
        });
        viewBinding.llConsumeHistory.setOnClickListener(view -> {
            ActivityUtils.goConsumeHistoryActivity(this);
            ViewExtensionUtils.preventDuplicateClicks(view);
        });
        viewBinding.topUpButton.setOnClickListener(view -> {
            ActivityUtils.goRechargeActivity(this,TOP_UP_REQUEST_CODE);
            ViewExtensionUtils.preventDuplicateClicks(view);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means the figures show whatever UserDao holds when the user
        // comes back, for example after the recharge or history screens close.
        initializeAccountData();
    }

    @Override
    public ActivityMyAccountBinding getViewBinding() {
        return ActivityMyAccountBinding.inflate(getLayoutInflater());
    }

    private void initializeAccountData() {
        // View.post runs the block on the main thread, so this method can be called from a network
        // callback as well as from lifecycle methods.
        viewBinding.tvCoin.post(() -> {
            UserInfo userInfo = UserDao.getInstance().getUserInfo();
            // Appending an empty string turns each value into text before it reaches setText.
            viewBinding.tvCoin.setText(userInfo.getCoin() + "");
            viewBinding.tvBalance.setText(userInfo.getYuanBi() + "");
            // The colour resource is written as a #RRGGBB hex string, the form the font tag reads.
            String result = "<font color='" + String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.white)) + "'>" + getResources().getString(R.string.vouchers) + "</font>";
            viewBinding.tvCoinValid.setText(Html.fromHtml(result));
        });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 1006) {
            getUserInfo();
        }
    }

    private void getUserInfo() {
        if (netModel == null) {
            netModel = new NetModel();
        }
        Map<String, Object> maps = new HashMap<>(16);
        netModel.doGet(NetApi.ANDROID_URL_USER_INFO, maps, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject backData) {
                // The stored user record is replaced only when the response's success flag is
                // true; the data object is parsed by Gson into a UserInfo.
                boolean ret = JsonUtil.getBoolean(backData, "success");
                String msg = JsonUtil.getString(backData, "message");
                if (ret) {
                    JSONObject dataObj = JsonUtil.getJSONObject(backData, "data");
                    UserInfo userInfo = new Gson().fromJson(dataObj.toString(), UserInfo.class);
                    UserDao.getInstance().saveUserInfo(userInfo);
                }
                // The screen is redrawn whether or not the server reported success, so a rejected
                // response leaves the previously stored values on screen.
                initializeAccountData();
            }

            @Override
            public void onFail(String msg) {
                // On a network failure the user sees the net_error toast, and the screen is still
                // redrawn from the stored record.
                ToastUtil.showToast(ReaderApplication.getInstance().getResources().getString(R.string.net_error));
                initializeAccountData();
            }
        });
    }
}
