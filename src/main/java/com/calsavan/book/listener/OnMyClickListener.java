/*
 * Callback for taps on book or recharge-grade child items. Both overloads default to doing
 * nothing, so an implementer overrides only the one it needs.
 */
package com.calsavan.book.listener;

import com.calsavan.book.bean.Book;
import com.calsavan.book.bean.RechargeBean;

public interface OnMyClickListener {

    default void onChildItemClickListener(Book book, int pos) {
    }

    default void onChildItemClickListener(RechargeBean.GradeListBean book, int pos) {
    }

}
