/*
 * Base class for network models: it gets the shared RetrofitService and collects RxJava
 * subscriptions so that destroy() can cancel them all together.
 */
package com.calsavan.book.net.netmodel;

import android.util.Log;

import com.calsavan.book.net.retrofit.RetrofitHelper;
import com.calsavan.book.net.retrofit.RetrofitService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseModel {
    protected RetrofitService service;
    private CompositeDisposable disposables;

    public BaseModel() {
        service = RetrofitHelper.getInstance().createService();
    }

    public void addDisposable(Disposable d) {
        // Created lazily, so a model can add subscriptions again after destroy() has set the field
        // to null.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(d);
    }

    public void destroy() {
        Log.i("BaseModel", "destroy");
        if (disposables != null) {
            // clear() disposes every added subscription, which stops callbacks into a screen that
            // is gone.
            disposables.clear();
            disposables = null;
        }
    }
}
