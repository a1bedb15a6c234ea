/*
 * Shelf record whose public fields hold its ShelfBook list and layout id.
 */
package com.calsavan.book.bean;

import java.util.List;

public class BaseShelf extends BaseBean {
    public String id;
    public String name;
    public String type;
    public int layoutId;
    public List<ShelfBook> list;
}
