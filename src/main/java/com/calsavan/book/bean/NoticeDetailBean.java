/*
 * Details of a notice about one book: names, sort, picture, online date, description, counts, a
 * vote flag, body text and related chapter ids. Getters for authorName, bookName, sort, picUrl and
 * detail turn null into an empty string. id, bookId, onlineDate and description come back exactly
 * as stored.
 */
package com.calsavan.book.bean;

import java.util.ArrayList;
import java.util.List;

public class NoticeDetailBean extends BaseBean {
    private String id;
    private String bookId;
    private String authorName;
    private String bookName;
    private String sort;
    private String picUrl;
    /**
     * Kept as text; nothing here parses or validates the date.
     */
    private String onlineDate;
    private String description;
    /**
     * Counts are plain ints starting at 0; the setters accept any value, negatives included.
     */
    private int viewNum;
    private int voteNum;
    /**
     * The accessors are named isIsVote/setIsVote, but Gson reads fields directly, so the JSON key
     * stays isVote.
     */
    private boolean isVote;
    private String detail;
    private List<String> chapterIds;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getAuthorName() {
        return authorName == null ? "" : authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getBookName() {
        return bookName == null ? "" : bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getSort() {
        return (sort == null ? "" : sort);
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getPicUrl() {
        return picUrl == null ? "" : picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getOnlineDate() {
        return onlineDate;
    }

    public void setOnlineDate(String onlineDate) {
        this.onlineDate = onlineDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }

    public boolean isIsVote() {
        return isVote;
    }

    public void setIsVote(boolean isVote) {
        this.isVote = isVote;
    }

    public String getDetail() {
        return detail == null ? "" : detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * A null list yields a new ArrayList on each call, so anything added to it is lost; only
     * setChapterIds stores a list.
     */
    public List<String> getChapterIds() {
        return chapterIds == null ? new ArrayList<String>() : chapterIds;
    }

    public void setChapterIds(List<String> chapterIds) {
        this.chapterIds = chapterIds;
    }

}
