/*
 * Bridges script in a WebView page to native screens. gorecharge, exposed through
 * @JavascriptInterface, parses a JSON string and acts on its "type" field. The context must be an
 * Activity for the "chongzhi" and "read" types, since both branches cast it.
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

public class JsInterface {

    private final Context context;

    public JsInterface(Context context) {
        this.context = context;
    }


    @JavascriptInterface
    public void gorecharge(String name) {

        LogUtil.loge("json  " + name);

        try {

            JSONObject json = new JSONObject(name);
            // optString gives an empty string for absent keys, so a missing type matches no branch
            // and nothing happens. Malformed JSON is caught below and only printed.
            String type = json.optString("type");
            String isHiddenBack = json.optString("isHiddenBack");
            String day = json.optString("day");

            if ("chongzhi".equals(type)) {
                // The day is stored only when non-empty; otherwise setH5Day is not called at all.
                if (!StringUtil.isNull(day)) {
                    AppConstants.setH5Day(day);
                }

                ActivityUtils.goRechargeActivity((Activity) context, 0);
            } else if ("read".equals(type)) {
                Activity activity = (Activity) context;
                ActivityUtils.goDiscoverFragment(activity);
                // Finishing closes the activity that hosts this bridge after the switch to the
                // discover screen.
                activity.finish();
            } else if ("showNavigationBack".equals(type)) {//是否隐藏顶部导航栏
                EventBus.getDefault().post(new MessageEvent(100000, isHiddenBack));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
