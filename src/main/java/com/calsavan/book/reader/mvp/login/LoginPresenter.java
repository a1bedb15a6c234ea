/*
 * Drives Facebook-based sign-in for the login view. makeUserRequest asks the Graph API for the
 * current user's id, name and picture and hands them to the view through onCompleted. fbThirdLogin
 * posts those details with the Facebook token to the app's third-party login endpoint. On a
 * successful reply the user is stored through ReaderApplication, and the view learns the outcome
 * through thirdLoginBack.
 */
package com.calsavan.book.reader.mvp.login;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.google.gson.Gson;
import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.bean.UserInfo;
import com.calsavan.book.buriedpoint.AppsFlyerPoint;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.reader.mvp.base.BasePresenter;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.ToastUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<ILoginView,LoginModel> {

    @Override
    public LoginModel getModel() {
        return new LoginModel();
    }
    /**
     * 第三方登录
     * @param id 第三方id
     * @param name 第三方名称
     * @param userHead 第三方用户头像
     * @param facebookToken 第三方token
     */
    public void fbThirdLogin(String id,String name,final String userHead,String facebookToken) {
        Map paramsMap =getParamMap();
        paramsMap.put("thirdUserId", id);
        paramsMap.put("thirdUserName", name);
        paramsMap.put("headUrl", userHead);
        paramsMap.put("facebookToken", facebookToken);
        model.thirdLogin(NetApi.ANDROID_URL_THIRD_LOGIN, paramsMap, new INetCallBack<JSONObject>(){

            @Override
            public void onSuccess(JSONObject response) {
                // A reply counts as success only when its success field is true. Otherwise the
                // server's message field is shown as a toast.
                if (JsonUtil.getBoolean(response, "success")) {
                    AppsFlyerPoint.loginSuccess();
                    // The view is told of success before data is parsed and the user is logged in,
                    // so its handler runs ahead of the login state update.
                    baseView.thirdLoginBack(true);
                    JSONObject data = JsonUtil.getJSONObject(response, "data");
                    Gson gson = new Gson();
                    UserInfo userInfo = gson.fromJson(data.toString(), UserInfo.class);
                    // The avatar URL passed by the caller replaces any small icon URL from the
                    // server data.
                    userInfo.setIconUrlSmall(userHead);

                    //更新登录用户 登录状态
                    ReaderApplication.getInstance().login(userInfo,true);
                    ToastUtil.showToast(ReaderApplication.getInstance().getResources().getString(R.string.login_success));
                }else{
                    baseView.thirdLoginBack(false);
                    ToastUtil.showToast(JsonUtil.getString(response, "message"));
                }
            }

            @Override
            public void onFail(String message) {
                // Transport failures report false to the view and show the callback's message.
                baseView.thirdLoginBack(false);
                ToastUtil.showToast(message);
            }
        });
    }

    private static final String ME_ENDPOINT="/me";

    /**
     * Uses the current Facebook access token. The call returns at once, and the result arrives
     * later on the Graph callback.
     */
    public void makeUserRequest() {
        // Facebook 会话
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        Bundle parameters = new Bundle();
        parameters.putString("fields", "picture,name,id");
        //  获取 /me 的GraphPath
        GraphRequest request = new GraphRequest(accessToken, ME_ENDPOINT, parameters, HttpMethod.GET,
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        try {
                            JSONObject jsonObject = response.getJSONObject();
                            // An empty response or a JSON parse error ends here without any view
                            // callback.
                            if (jsonObject == null) return;

                            //解析用户信息
                            baseView.onCompleted(jsonToUser(jsonObject));
                        } catch (JSONException e) {
                        }
                    }
                });
        request.executeAsync();
    }

    /**
     * Expects the Graph shape picture.data.url plus name and id. Any missing field throws
     * JSONException, which onCompleted catches without notifying the view.
     */
    private UserInfo jsonToUser(JSONObject object)throws JSONException{
        // 获取用户的Avatar
        JSONObject picture = object.getJSONObject("picture");
        picture = picture.getJSONObject("data");
        String pictureUrl = picture.getString("url");

        String name = object.getString("name");
        String id = object.getString("id");

        UserInfo  user = new UserInfo();
        user.setIconUrlSmall(pictureUrl);
        user.setName(name);
        user.setId(id);
        return user;
    }


}
