/*
 * Carries an event as an int type code plus an untyped payload, with the static fields supplying
 * the codes. Most codes are final, but BOOK_SHELF_MORE_ADD, BOOK_SHELF_SELECTED and
 * BOOK_SEARCH_RECOMMEND are not, so code can reassign them.
 */
package com.calsavan.book.dao;

public class MessageEvent {
    public static  final  int APP_BACK_ViSIViLITy = 100000;
    public static  final  int BOOK_DETAIL_COLLECTION_STATUS = 1007;
    public static  final  int BOOK_READ_STATUS = 1008;
    public static  final  int BOOK_SHELF = 1009;
    public static  final  int MINE = 1010;

    public static  final  int BOOK_SHELF_HISTORY_SELECTED = 1003;

    /**
     * 删除阅读历史记录数据
     */
    public static  final  int BOOK_SHELF_HISTORY_DELETE = 1004;

    /**
     * 下拉更新书架数据
     */
    public static  final  int BOOK_SHELF_REFRESH = 1005;


    public static int BOOK_SHELF_MORE_ADD = 1001;
    public static int BOOK_SHELF_SELECTED = 1002;
    /**
     * 刷新用户信息
     */
    public static final int MINE_DATA_REFRESH_USER = 1006;

    public static int BOOK_SEARCH_RECOMMEND =  99999999;

    public static  final  int BOOK_RECHARGE_SUCCESS = 11000;
    public static  final  int REFRESH_SIGN_SUCCESS = 12000;

    public int type;
    public Object data;

    /**
     * Both fields stay public and mutable, and how data should be read depends on type.
     */
    public MessageEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
