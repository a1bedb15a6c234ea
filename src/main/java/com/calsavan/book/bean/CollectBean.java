/*
 * Serializable record of a collected title: id, cover, name, finish state, tag and chapter
 * positions, all held as strings. Accessors pass values through unchanged, so any of them may be
 * null; collectNum starts as "0".
 */
package com.calsavan.book.bean;

import java.io.Serializable;

public class CollectBean implements Serializable {
    private String videoId;
    public String introduce;
    public String collectNum = "0";

    private String videoCover;

    private String videoName;

    /**
     * Finish state is stored as text, not a boolean like Book.finished.
     */
    private String videoFinish;

    private String videoTag;

    private String chapterId;

    /**
     * Chapter numbers are strings; comparing maxChapter with currentChapter needs parsing first,
     * as "10" sorts before "9" as text.
     */
    private String maxChapter;

    private String currentChapter;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoFinish() {
        return videoFinish;
    }

    public void setVideoFinish(String videoFinish) {
        this.videoFinish = videoFinish;
    }

    public String getVideoTag() {
        return videoTag;
    }

    public void setVideoTag(String videoTag) {
        this.videoTag = videoTag;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getMaxChapter() {
        return maxChapter;
    }

    public void setMaxChapter(String maxChapter) {
        this.maxChapter = maxChapter;
    }

    public String getCurrentChapter() {
        return currentChapter;
    }

    public void setCurrentChapter(String currentChapter) {
        this.currentChapter = currentChapter;
    }
}
