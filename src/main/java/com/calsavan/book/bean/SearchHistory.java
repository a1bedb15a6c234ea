/*
 * Records one search term with a long timestamp; it is Serializable so it can be written with Java
 * serialization, and toString prints both fields.
 */
package com.calsavan.book.bean;

import java.io.Serializable;

public class SearchHistory implements Serializable {

    private String searchName;
    /**
     * Defaults to 0 when never set.
     */
    private long searchTime;

    @Override
    public String toString() {
        return "SearchHistory{" +
                "searchName='" + searchName + '\'' +
                ", searchTime=" + searchTime +
                '}';
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public long getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }
}
