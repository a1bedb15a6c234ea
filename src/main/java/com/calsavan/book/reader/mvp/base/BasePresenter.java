/*
 * Base for presenters that bind a view and a network model for the life of a screen. attachView
 * records the view, finds the hosting Activity and creates the model through getModel. detachView
 * releases the view, clears every subscription added with addDisposable and destroys the model.
 * Subclasses must call attachView before they use baseView, activity or model.
 */
package com.calsavan.book.reader.mvp.base;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;

import com.google.gson.Gson;
import com.calsavan.book.net.netmodel.BaseNetModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class BasePresenter<V extends IBaseView,M extends BaseNetModel> {

    //读写 view的弱引用
    private WeakReference<V> weakReference;
    public V baseView;

    //订阅管理
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Gson gson = new Gson();

    protected Activity activity;

    public M model;
    /**
     * Called on each attachView, so every attach gets a fresh model.
     */
    public abstract M getModel();

    protected void addDisposable(Disposable disposable){
        disposables.add(disposable);
    }

    public <T> T convertBean(String content, Class<T> classOfT){
        return gson.fromJson(content,classOfT);
    }

    public void attachView(V view){
        weakReference = new WeakReference<>(view);
        this.baseView = weakReference.get();

        //传进来的view 是activity还是fragment
        if(view instanceof Activity){
            activity = (Activity)view;
        } else if( view instanceof  Fragment){
            // activity stays unset when the view is neither an Activity nor an
            // android.app.Fragment, and it can be null when the fragment has no activity.
            activity = ((Fragment)view).getActivity();
        }

        model = getModel();
    }

    public Map getParamMap(){
        // A new map on each call with initial capacity 16, so parameters from one request don't
        // carry into another.
        return new HashMap(16);
    }

    public void detachView(){
        //view也是一种对象 ，如果对view引用的话，看不能回收
        if (weakReference!=null) {
            weakReference.clear();
            weakReference = null;
        }

        baseView = null;
        //取消所有订阅
        disposables.clear();
        // Needs an earlier attachView, since without one model is null here and this call throws.
        model.destroy();
        model = null;
    }

    protected final int GONE = View.GONE;
    protected final int VISIBLE = View.VISIBLE;
    protected final int INVISIBLE = View.INVISIBLE;
}
