/*
 * Generic contract to append items, replace the held list, then notify an observer.
 */
package com.calsavan.book.base.baseview.recyclerinterface;

import java.util.List;

/**
 * 异步更新item时需要实现的接口
 */
public interface RecyclerAsyncDataObserverable<T> {

    void addData(List<T> data);

    //同步数据源操作
    void synchronizeData(List<T> data);

    void notifyObserver();
}
