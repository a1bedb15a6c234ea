/*
 * Base RxJava observer for network calls that turns each outcome into a small set of callbacks.
 * onNext hands the value to onSuccess. onError sorts the throwable into offline, HTTP error body,
 * connection, timeout, parse, server or unknown cases and routes each to onFail or onException,
 * which end in a toast via onFail(String). Both paths then call onFinish. A server error flagged
 * redirect logs out and performs a visitor login, and a refresh-token code starts a token refresh
 * guarded by a flag on ReaderApplication.
 */
package com.calsavan.book.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.bean.UserInfo;
import com.calsavan.book.constansts.UserConstants;
import com.calsavan.book.net.config.Constants;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.ToastUtil;
import com.calsavan.reader.utils.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * http网络请求回调监听
 *
 * @param <T>
 */
public abstract class DefaultObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
        addDisposables(d);
    }

    @Override
    public void onNext(T result) {
        // onFinish runs after every emitted value, and onComplete does not call it. A stream that
        // emits several values therefore calls onFinish several times, and one that completes
        // empty never calls it.
        onSuccess(result);
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.loge("onError", "==>Exception:" + e + ",message:" + e.getMessage());
        // Connectivity is checked first, so while offline every error, whatever its type, is
        // reported as BAD_NETWORK.
        if (!ReaderApplication.getInstance().isNetworkConnected()) {
            onException(ExceptionReason.BAD_NETWORK, e.getMessage());
        } else if (e instanceof HttpException) {
            //http请求错误
            ResponseBody errorBody = ((HttpException) e).response().errorBody();
            if (errorBody != null) {
                String errorInfo = "";
                // If reading the body fails, onFail gets the IOException text and parsing still
                // goes ahead on the empty string.
                try {
                    errorInfo = errorBody.string();
                } catch (IOException e1) {
                    onFail(e1.toString());
                }
                try {
                    Gson gson = new Gson();
                    NetResult netResult = gson.fromJson(errorInfo, NetResult.class);
                    if (netResult == null) {
                        onFail("HttpException");
                    } else {
                        // Both failure overloads run, the data object first and then the message.
                        // A data value that is not a JSONObject throws here and is reported as
                        // PARSE_ERROR by the catch below.
                        onFail((JSONObject) netResult.getData());
                        onFail(netResult.getMessage());
                    }
                } catch (Exception e1) {
                    // Any failure while parsing or inside the onFail calls above is reported as
                    // PARSE_ERROR with the exception text and the raw body.
                    onException(ExceptionReason.PARSE_ERROR, e1 + "\n" + errorInfo);
                }
            } else {
                onFail("errorBody is null");
            }
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            //网络未连接
            onException(ExceptionReason.CONNECT_ERROR, e.getMessage());
        } else if (e instanceof InterruptedIOException) {
            //连接超时
            onException(ExceptionReason.CONNECT_TIMEOUT, e.getMessage());
        } else if ((e instanceof JsonParseException) || (e instanceof JSONException) || (e instanceof ParseException)) {
            //解析错误
            onException(ExceptionReason.PARSE_ERROR, e.toString());
        } else if (e instanceof ServerException) { //后台返回错误
            JSONObject resultJsonObject = ((ServerException) e).getResultJsonObject();
            if (resultJsonObject != null) {
                String message = JsonUtil.getString(resultJsonObject, "message");
                String code = JsonUtil.getString(resultJsonObject, "code");
                boolean redirect = JsonUtil.getBoolean(resultJsonObject, "redirect");
                // The failure is reported before any redirect or refresh starts, shown as
                // code:<code>,message:<message>.
                onFail("code:" + code + ",message:" + message);
                // redirect takes precedence over the refresh-token code: a redirected response
                // logs out and then logs in as a visitor, and never refreshes.
                if (redirect) {
                    LogUtil.logi("未登录", "调用游客登录");
                    ReaderApplication.getInstance().logout();
                    visitorLogin();
                } else if (Constants.CODE_REFRESH_TOKEN.equals(code)) {
                    refreshToken();
                }
            } else {
                onFail("ServerException");
            }
        } else {
            onException(ExceptionReason.UNKNOWN_ERROR, e.getMessage());
        }
        onFinish();
    }

    /**
     * 游客登录
     */
    public void visitorLogin() {
        HashMap<String, Object> params = new HashMap<>();
        // Posts with no parameters. When the response's success flag is true, the data object is
        // mapped to UserInfo and passed to login with true. Failures are dropped without notice.
        NetModel.getInstance().doPost(NetApi.ANDROID_URL_VISITOR_LOGIN, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (JsonUtil.getBoolean(result, "success")) {
                    JSONObject jsonObject = JsonUtil.getJSONObject(result, "data");
                    UserInfo user = new Gson().fromJson(jsonObject.toString(), UserInfo.class);
                    LogUtil.loge("visitorLogin", "visitorLogin   success");
                    ReaderApplication.getInstance().login(user, true);
                }
            }

            @Override
            public void onFail(String e) {

            }
        });
    }

    /**
     * 刷新登录态
     */
    public void refreshToken() {
        // The allow-refresh flag on ReaderApplication works as a single-flight lock. It is cleared
        // before the request and set again in both callbacks, so errors that arrive while a
        // refresh is in flight skip it.
        if (!ReaderApplication.isAllowRefresh()) {
            return;
        }
        ReaderApplication.setAllowRefresh(false);
        Map<String, Object> params = new HashMap<>();
        // The current token from UserConstants is sent as refreshToken. The response body itself
        // is not used.
        params.put("refreshToken", UserConstants.getToken());
        NetModel.getInstance().doPost(NetApi.ANDROID_URL_REFRESH_TOKEN, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                ReaderApplication.setAllowRefresh(true);
            }

            @Override
            public void onFail(String e) {
                ReaderApplication.setAllowRefresh(true);
            }
        });
    }

    public enum ExceptionReason {
        /**
         * 解析数据失败
         */
        PARSE_ERROR,
        /**
         * 网络问题
         */
        BAD_NETWORK,
        /**
         * 连接错误
         */
        CONNECT_ERROR,
        /**
         * 连接超时
         */
        CONNECT_TIMEOUT,

        /**
         * 未知错误
         */
        UNKNOWN_ERROR,
    }

    @Override
    public void onComplete() {

    }

    /**
     * 由调用者在调用subscribe时传入
     * 用于请求数据成功接收
     */
    public abstract void onSuccess(T result);

    /**
     * 遍历接口返回的数据
     * 返回的数据不正常
     */
    public void onFail(JSONObject result) {

    }

    /**
     * 遍历接口返回的失败消息
     */
    public void onFail(String result) {
        // Empty messages and the exact string 未登录 are not toasted, but onFail() still runs for
        // them.
        if (!"未登录".equals(result) && !TextUtils.isEmpty(result)) {
            ToastUtil.showToast(result);
        }
        onFail();
    }

    /**
     * 请求失败
     */
    public void onFail() {

    }

    /**
     * 遍历接口返回的任何异常
     */
    public void onException(ExceptionReason reason, String msg) {
        // Known reasons are replaced by localised string resources and msg is dropped. For
        // example, CONNECT_TIMEOUT shows net_connect_timeout whatever msg holds.
        switch (reason) {
            case CONNECT_ERROR: {
                onFail(ReaderApplication.getInstance().getString(R.string.net_connect_error));
                break;
            }
            case CONNECT_TIMEOUT: {
                onFail(ReaderApplication.getInstance().getString(R.string.net_connect_timeout));
                break;
            }
            case BAD_NETWORK: {
                onFail(ReaderApplication.getInstance().getString(R.string.net_bad));
                break;
            }
            case PARSE_ERROR: {
                onFail(ReaderApplication.getInstance().getString(R.string.net_parse_error));
                break;
            }
            // UNKNOWN_ERROR passes the raw message to onFail, which shows it unless it is empty or
            // "未登录".
            default: {
                onFail(msg);
                break;
            }

        }

    }

    public void onFinish() {

    }

    /**
     * Receives each subscription's Disposable from onSubscribe so the subclass can keep it.
     */
    public abstract void addDisposables(Disposable disposable);
}
