/*
 * Holds one log event about a book shown or clicked on a page, with shelf and book positions, plus
 * map, ext and append strings supplied by the caller. Only the public constructor creates usable
 * instances, and it stamps the time itself.
 */
package com.calsavan.log;

import com.calsavan.book.util.TimeUtils;

public class ExposeBean {
    private String page;
    private String action;
    private String shelf;
    private int shelf_pos;
    private String book_id;
    private String book_name;
    private int book_pos;
    private String action_type;
    private String ctime;
    private String is_shelf;
    private String map;
    private String ext;
    private String append;//扩展字段
    /**
     * The same value on every instance, and the constructor does not set it.
     */
    private final String tag = "exposure";

    private ExposeBean() {
    }

    public ExposeBean(String page, String action, String shelf, int shelfPos, String bookId, String bookName, int bookPos, String actionType, String map, String ext, String append) {
        this.page = page;
        this.action = action;
        this.shelf = shelf;
        this.shelf_pos = shelfPos;
        this.book_id = bookId;
        this.book_name = bookName;
        this.book_pos = bookPos;
        this.action_type = actionType;
        // Creation time, formatted by TimeUtils, and not passed in by the caller.
        this.ctime = TimeUtils.getFormatDate();
        // Stored as the string "false", not a boolean, and no constructor argument changes it.
        this.is_shelf = "false";
        this.map = map;
        this.ext = ext;
        this.append = append;
    }
}
