/*
 * BaseRecyclerView calls loadData from a task posted on its queue.
 */
package com.calsavan.book.base.baseview.recyclerinterface;

/**
 * 当滚动到当前列表最底部并且向上滑动时触发的接口
 */

public interface RecyclerViewLoadDataListener<DataType> {
    void loadData();
}
