/*
 * Abstract base for one adapter row: subclasses fill the view from a data item and its position in
 * bindView, and may set the flag so the adapter skips its item-click callback.
 */
package com.calsavan.book.base.baseview;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

public abstract class BaseItemView<DataType, V extends ViewBinding> extends BaseView<V> {

    //是否拦截ItemView的OnItemClick事件
    protected boolean interceptOnItemClickListener = false;


    public BaseItemView(Context context) {
        super(context);
    }

    //定义绑定数据的方法
    public abstract void bindView(DataType data, int position);

    public boolean isInterceptOnItemClickListener() {
        return interceptOnItemClickListener;
    }
}
