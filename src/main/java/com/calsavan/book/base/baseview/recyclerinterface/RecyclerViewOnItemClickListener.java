/*
 * Receives the clicked item's position together with its data object.
 */
package com.calsavan.book.base.baseview.recyclerinterface;

/**
 * item点击监听器
 */

public interface RecyclerViewOnItemClickListener<DataType> {
    void onClick(int position, DataType info);
}
