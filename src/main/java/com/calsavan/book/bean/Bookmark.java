/*
 * Holder of a reading position: setters fill the book and chapter ids, position, scroll offset and
 * creation time, while only position and scrollOffset can be read back through getters.
 */
package com.calsavan.book.bean;

/**
 * 阅读位置（表 Bookmark，每本书一行）
 */
public class Bookmark {
    private String bookId;
    private String chapterId;
    private int position;
    private long scrollOffset;
    private long createTime;

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long getScrollOffset() {
        return scrollOffset;
    }

    public void setScrollOffset(long scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
