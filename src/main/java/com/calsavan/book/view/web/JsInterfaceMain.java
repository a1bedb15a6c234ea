/*
 * Lets script in a WebView page call gorecharge with a JSON string. "chongzhi" stores a non-empty
 * "day" through AppConstants.setH5Day and then opens recharge. "read" goes to the discover screen.
 * "showNavigationBack" posts MessageEvent 100000 carrying isHiddenBack on the default EventBus.
 * The context must be an Activity for the first two types.
 */
package com.calsavan.book.view.web;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.calsavan.book.constansts.AppConstants;
import com.calsavan.book.dao.MessageEvent;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.util.StringUtil;
import com.calsavan.reader.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class JsInterfaceMain {

    private final Context context;

    public JsInterfaceMain(Context context) {
        this.context = context;
    }


    @JavascriptInterface
    public void gorecharge(String name) {

        LogUtil.loge("json  " + name);

        try {

            JSONObject json = new JSONObject(name);
            String type = json.optString("type");
            String isHiddenBack = json.optString("isHiddenBack");
            // Absent keys yield empty strings, so an unknown or missing type falls through every
            // branch and does nothing.
            String day = json.optString("day");

            if ("chongzhi".equals(type)) {
                if (!StringUtil.isNull(day)) {
                    AppConstants.setH5Day(day);
                }

                ActivityUtils.goRechargeActivity((Activity) context, 0);
            } else if ("read".equals(type)) {
                Activity activity = (Activity) context;
                // Unlike the read branch in JsInterface, the hosting activity is not finished here
                // and stays open.
                ActivityUtils.goDiscoverFragment(activity);
            } else if ("showNavigationBack".equals(type)) {//是否隐藏顶部导航栏
                EventBus.getDefault().post(new MessageEvent(100000, isHiddenBack));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
