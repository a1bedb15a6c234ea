/*
 * Receives only the long-pressed item's data, without its position.
 */
package com.calsavan.book.base.baseview.recyclerinterface;

/**
 * item长按监听器
 */

public interface RecyclerViewOnItemLongClickListener<DataType> {
    void onLongClick(DataType data);
}
