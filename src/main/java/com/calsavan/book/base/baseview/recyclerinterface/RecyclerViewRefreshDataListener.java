/*
 * Triggered by BaseRecyclerView's posted task once scrolling stops at position zero.
 */
package com.calsavan.book.base.baseview.recyclerinterface;

/**
 * 当滚动到当前列表最顶部并且向下滑动时触发的接口
 */

public interface RecyclerViewRefreshDataListener<DataType> {
    void refreshData();
}
