/*
 * Only name and shelfId have setters, so the other fields are filled from parsed JSON, and only
 * shelfId has no getter. A group keeps its entries in list, which is null when not given.
 */
package com.calsavan.book.bean;

import java.util.List;

/**
 * 书架（栏目）中的一项：一本书，或一组书（list）。Field names are the JSON keys.
 */
public class ShelfBook {
    private String bookId;
    private String name;
    private String imgUrl;
    private String introduce;
    private String url;
    private String urlType;
    private String shelfId;
    /**
     * 占位项，点击无反应
     */
    private boolean isDefault;
    private Book book;
    /**
     * Public as well as returned by getList; its entries are ShelfBook too, so a group's entries
     * can hold lists of their own.
     */
    public List<ShelfBook> list;

    public String getBookId() {
        return bookId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlType() {
        return urlType;
    }

    public void setShelfId(String shelfId) {
        this.shelfId = shelfId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public Book getBook() {
        return book;
    }

    public List<ShelfBook> getList() {
        return list;
    }
}
