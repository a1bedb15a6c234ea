/*
 * Background job that, when given task code 0 while the app reports no logged-in user, signs in as
 * a visitor over the network and stores the returned user. Callers start it through enqueueWork
 * with an Intent carrying the int extra "root_task". onHandleWork reads that extra on the job's
 * worker thread. visitorLogin posts the request, and its success callback parses the response with
 * Gson and saves the result through UserDao.
 */
package com.calsavan.book.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.gson.Gson;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.bean.UserInfo;
import com.calsavan.book.dao.UserDao;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.util.JsonUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class RootService extends JobIntentService {
    // Service identifier, must be unique
    public static final int JOB_ID = 10000;

    /**
     * Convenience method, start the service
     *
     * @param context
     * @param work
     */
    public static void enqueueWork(Context context, Intent work) {
        // JobIntentService binds the work for one service class to a single job id, so every
        // enqueue of this service reuses JOB_ID.
        enqueueWork(context, RootService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        if (intent != null) {
            // A missing extra gives -1, and like any value other than 0 it does nothing.
            int task = intent.getIntExtra("root_task", -1);
            if (task == 0) {
                // The client is not logged in, log in as a visitor
                if (!ReaderApplication.getInstance().isLogin()) {
                    visitorLogin();//访客登录
                }
            }
        }
    }

    public void visitorLogin() {
        HashMap<String, Object> params = new HashMap<>();
        // The request carries an empty parameter map, and the reply arrives later in one of the
        // two callbacks below, after onHandleWork has already returned.
        NetModel.getInstance().doPost(NetApi.ANDROID_URL_VISITOR_LOGIN, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                boolean success = JsonUtil.getBoolean(response, "success");
                if (success) {
                    JSONObject data = JsonUtil.getJSONObject(response, "data");
                    // This runs only when "success" is true. The "data" object is turned back into
                    // a string so Gson can map its fields onto UserInfo before UserDao stores it.
                    UserInfo userInfo = new Gson().fromJson(data.toString(), UserInfo.class);
                    UserDao.getInstance().saveUserInfo(userInfo);
                }
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }
}
