/*
 * Response holder; its one field, success, is read through isSuccess.
 */
package com.calsavan.book.bean;

/**
 * 目录接口（/book/cdn/menu）的响应，只读取 success
 */
public class ChapterMune {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
