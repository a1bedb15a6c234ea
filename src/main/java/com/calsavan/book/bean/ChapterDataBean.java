/*
 * One book's chapter listing plus its title, author, tags, intro and shelf/collection flags,
 * filled by Gson from JSON. Getters turn a null list or null tags into empty values. getFirstTag
 * derives the leading tag exactly as Book does.
 */
package com.calsavan.book.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.calsavan.book.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChapterDataBean implements Serializable {
    public String bookId;
    public String bookName;
    public boolean collected;
    public boolean addShelf;

    /**
     * An explicit JSON null replaces this empty initial list; getChapterList covers that case.
     */
    @SerializedName("chapterList")
    private List<Chapter> chapterList = new ArrayList<>();

    public AuthorBean author;

    public boolean popUpVip;

    private String tags;
    public String introduce;

    /**
     * A null list yields Collections.emptyList, which throws UnsupportedOperationException on add,
     * so callers cannot fill it in place.
     */
    public List<Chapter> getChapterList() {
        return chapterList == null ? Collections.<Chapter>emptyList() : chapterList;
    }

    public String getTags() {
        return tags == null ? "" : tags;
    }

    /**
     * Like Book.getFirstTag, this stores the comma-rewritten tags back into the field before
     * returning the leading tag.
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
}
