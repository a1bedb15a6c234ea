/*
 * Serializable book record, filled by Gson, that feeds list and detail screens. Most getters
 * replace null with an empty string or "0", so views can bind them without checks. Cover getters
 * choose among several image URLs in a fixed order of preference. getExtendRecommend and
 * getFirstTag derive their result and also write it back into the bean's own fields.
 */
package com.calsavan.book.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.calsavan.book.util.StringUtil;

import java.io.Serializable;

public class Book implements Serializable {
    private String id;
    private String name;
    private String iconUrl;
    private String iconUrlSmall;
    private String iconUrlMedium;
    private String iconUrlLarge;
    private String imgUrl;
    private int chapterTotalNum;
    private String introduce;
    private String collectNum;
    private String clickNum;
    private String hotNum;
    private String label;
    private String sort;
    private String tags;
    private Integer adChannel;
    public boolean isRecommend;
    private double viewNum;
    /**
     * Two spellings of the same JSON key; getExtendRecommend merges them.
     */
    private String extendRecommend;
    private String extendrecommend;
    /**
     * Public, and also reachable through isSelected/setSelected; both paths touch this one field.
     */
    public boolean isSelected;

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    private boolean open;

    /**
     * Gson reads either the authorVO or the author key into this field, and writes it back out
     * under authorVO.
     */
    @SerializedName(value = "authorVO", alternate = {"author"})
    private AuthorBean author;
    private boolean finished;

    /**
     * If the camel-case value is empty, the lowercase one is copied into it, so the merge sticks
     * for later reads; when both are empty the lowercase value, possibly null, is returned.
     */
    public String getExtendRecommend() {
        if (StringUtil.isEmpty(extendRecommend)) {
            extendRecommend = extendrecommend;
        }
        return extendRecommend;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getHotNum() {
        return hotNum;
    }

    public void setHotNum(String hotNum) {
        this.hotNum = hotNum;
    }

    /**
     * Null becomes "0", so callers can show or parse it without a null check.
     */
    public String getCollectNum() {
        return collectNum == null ? "0" : collectNum;
    }

    public void setClickNum(String clickNum) {
        this.clickNum = clickNum;
    }

    /**
     * A null id becomes an empty string; getName does the same for null or empty names.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Tries medium, iconUrl, small, imgUrl, then large, skipping values StringUtil.isNull rejects;
     * "" + null yields the text "null" if large is null. With only imgUrl set, imgUrl is returned.
     */
    public String getIconUrlMedium() {
        if (!StringUtil.isNull(iconUrlMedium)) {
            return "" + iconUrlMedium;
        } else if (!StringUtil.isNull(iconUrl)) {
            return "" + iconUrl;
        } else if (!StringUtil.isNull(iconUrlSmall)) {
            return "" + iconUrlSmall;
        } else if (!StringUtil.isNull(imgUrl)) {
            return "" + imgUrl;
        }
        return "" + iconUrlLarge;
    }

    /**
     * Order here is large, medium, iconUrl, small; imgUrl is not consulted, unlike
     * getIconUrlMedium.
     */
    public String getIconUrlLarge() {
        if (!StringUtil.isNull(iconUrlLarge)) {
            return "" + iconUrlLarge;
        } else if (!StringUtil.isNull(iconUrlMedium)) {
            return "" + iconUrlMedium;
        } else if (!StringUtil.isNull(iconUrl)) {
            return "" + iconUrl;
        }
        return "" + iconUrlSmall;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIntroduce() {
        return introduce == null ? "" : introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIconUrlMedium(String iconUrlMedium) {
        this.iconUrlMedium = iconUrlMedium;
    }

    public int getChapterTotalNum() {
        return chapterTotalNum;
    }

    public void setChapterTotalNum(int chapterTotalNum) {
        this.chapterTotalNum = chapterTotalNum;
    }

    public String getSort() {
        return sort == null ? "" : sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public void setAuthor(AuthorBean author) {
        this.author = author;
    }

    /**
     * Same shape as ChapterDataBean.AuthorBean but a separate type, so the two cannot be swapped.
     */
    public static class AuthorBean implements Serializable {
        private String id;
        private String name;
        private String iconUrlSmall;

        public String getIconUrlSmall() {
            return iconUrlSmall;
        }

        public void setIconUrlSmall(String iconUrlSmall) {
            this.iconUrlSmall = iconUrlSmall;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return TextUtils.isEmpty(name) ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * Package-private flag, separate from open; both start false.
     */
    boolean openBook;

    public boolean isOpenBook() {
        return openBook;
    }

    public void setOpenBook(boolean openBook) {
        this.openBook = openBook;
    }

    public Integer getAdChannel() {
        return adChannel;
    }

    public void setAdChannel(Integer adChannel) {
        this.adChannel = adChannel;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public double getViewNum() {
        return viewNum;
    }

    /**
     * Takes an int but stores a double; Gson sets the field directly, so fractions can still
     * arrive from JSON.
     */
    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public String getTags() {
        return tags == null ? "" : tags;
    }

    /**
     * Rewrites tags in place, turning each middle dot into a comma and trimming, then returns the
     * text before the first comma. "Fantasy·Magic" becomes tags "Fantasy,Magic" and yields
     * "Fantasy", and getTags then returns the rewritten text.
     */
    public String getFirstTag() {
        if (!StringUtil.isNull(tags)) {
            try {
                tags = tags.replaceAll("·", ",").trim();
                if (tags.contains(",")) {
                    return tags.split(",")[0];
                }
                return tags;
            } catch (Exception e) {
            }
        }
        return "";
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Returns null for every Book, so callers must check before using it.
     */
    public Book getHisChapter() {
        return null;
    }

    public String getHisChapterId() {
        return "";
    }
}
