/*
 * Records an opened chapter for a book and user, with an ad channel id, a public language code,
 * and the selection flag inherited from BaseBean.
 */
package com.calsavan.book.bean;

public class OpenedChapterBean extends BaseBean {
    private int adChannelId;
    private String bookId;
    private String bookName;
    private String chapterId;
    private String userId;

    public int language;

    public int getAdChannelId() {
        return adChannelId;
    }

    public void setAdChannelId(int adChannelId) {
        this.adChannelId = adChannelId;
    }

    /**
     * bookId, bookName and chapterId come back as an empty string when null; userId is returned as
     * stored.
     */
    public String getBookId() {
        return bookId == null ? "" : bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName == null ? "" : bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getChapterId() {
        return chapterId == null ? "" : chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
