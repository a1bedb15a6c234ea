/*
 * Network model for login. thirdLogin sends the given parameters as a POST through BaseNetModel
 * and passes the JSON reply to the callback.
 */
package com.calsavan.book.reader.mvp.login;

import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.netmodel.BaseNetModel;

import java.util.Map;

import org.json.JSONObject;

public class LoginModel extends BaseNetModel {

    /**
     * 第三方登录
     * @param url
     * @param params
     * @param callBack
     */
    public void thirdLogin(String url, Map params, INetCallBack<JSONObject> callBack) {
        doPost(url, params, callBack);
    }
}
