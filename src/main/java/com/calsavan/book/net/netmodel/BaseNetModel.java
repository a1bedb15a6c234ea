/*
 * Sends requests through the inherited service and routes each reply to an INetCallBack. doGet and
 * doPost copy the parameters with toParams, build an Observable from service and hand it to
 * request(). request() runs the call on the io scheduler, observes on the main thread, and
 * forwards success and failure from DefaultObserver to the callback. Each subscription's
 * Disposable goes to addDisposable from BaseModel.
 */
package com.calsavan.book.net.netmodel;

import com.calsavan.book.net.DefaultObserver;
import com.calsavan.book.net.INetCallBack;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * GET / form POST requests: run on the io thread, answered on the main thread through
 * DefaultObserver, which turns every failure into INetCallBack.onFail(message).
 */
public class BaseNetModel extends BaseModel {

    public void doGet(String url, Map<String, ?> params, INetCallBack<JSONObject> callBack) {
        request(service.get(url, toParams(params)), callBack);
    }

    /**
     * 表单提交（application/x-www-form-urlencoded）
     */
    public void doPost(String url, Map<String, ?> params, INetCallBack<JSONObject> callBack) {
        request(service.post(url, toParams(params)), callBack);
    }

    /**
     * Copies the map so later changes by the caller do not reach the request; a null map becomes
     * an empty one, e.g. doGet(url, null, cb) sends no parameters.
     */
    protected static Map<String, Object> toParams(Map<String, ?> params) {
        return params == null ? new HashMap<>() : new HashMap<>(params);
    }

    protected void request(Observable<JSONObject> observable, final INetCallBack<JSONObject> callBack) {
        // subscribeOn puts the network call on the io pool; observeOn moves the callbacks to the
        // main thread, so they may touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        callBack.onSuccess(result);
                    }

                    /**
                     * The callback decides whether to show the message, so no toast here.
                     */
                    @Override
                    public void onFail(String result) {
                        callBack.onFail(result);
                    }

                    @Override
                    public void addDisposables(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }
}
