package com.calsavan.book.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Dialog whose subclasses set their layout in the constructor; setting it finds the views and
 * wires the dialog at once (initView, setWindows, initData, setListener), so its methods can be
 * used before the first show().
 */
public abstract class BaseDialog extends Dialog {
    protected Context mContext;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        // This must run before any content is set, because requesting a window feature after
        // content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        // super runs first so the views exist before initView looks them up.
        super.setContentView(layoutResID);
        initView();
        setWindows();
        initData();
        setListener();
    }

    protected abstract void initView();

    protected abstract void setWindows();

    protected abstract void initData();

    protected abstract void setListener();
}
