/*
 * Serializable response holder: data lists upcoming books, each a DataBean whose id, name,
 * description and cover URL are read through getters only.
 */
package com.calsavan.book.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 新书预告（/book/coming/soon/subscribe/remind 的整个响应）
 */
public class NewBookComingBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Must be Serializable too, since the outer bean serializes its list of these.
     */
    public static class DataBean implements Serializable {
        private String bookId;
        private String bookName;
        private String description;
        private String picUrl;

        public String getBookId() {
            return bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public String getDescription() {
            return description;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
