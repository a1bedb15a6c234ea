/*
 * Result callback used with NetModel requests. Failures are ignored unless onFail is overridden.
 */
package com.calsavan.book.net;

public interface INetCallBack<T> {
    void onSuccess(T result);

    default void onFail(String e) {
    }
}
