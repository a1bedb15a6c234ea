/*
 * Static helpers, one per tracked user action, each building a HashMap of event values inside the
 * call. Several copy their arguments into the map under keys with an af_ prefix. The others leave
 * it empty. Each map is local to its call, so no state is shared between calls and the methods can
 * be called in any order.
 */
package com.calsavan.book.buriedpoint;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerPoint {

    public static void loginSuccess() {
        Map<String, Object> eventValue = new HashMap<>();
    }

    public static void search(String keyword) {
        Map<String, Object> eventValue = new HashMap<>();
    }

    /**
     * Stores price, book id and chapter id as given; HashMap accepts null values, so null
     * arguments become null entries.
     */
    public static void purchasePre(String price, String bookId, String chapterId) {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_price", price);
        eventValue.put("af_book_id", bookId);
        eventValue.put("af_chapter_id", chapterId);
    }

    public static void purchaseSuccess(String price, String bookId, String chapterId) {
        Map<String, Object> eventValue = new HashMap<>();
    }


    // 阅读
    public static void read(String bookName, String bookId, String chapterId) {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_book_name", bookName);
        eventValue.put("af_book_id", bookId);
        eventValue.put("af_chapter_id", chapterId);
    }


    /**
     * Same keys as read plus the user id.
     */
    public static void buy(String bookName, String bookId, String chapterId, String userId) {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_book_name", bookName);
        eventValue.put("af_book_id", bookId);
        eventValue.put("af_chapter_id", chapterId);
        eventValue.put("af_user_id", userId);
    }

    /**
     * Keys only book name and book id, without a chapter.
     */
    public static void openBook(String bookName, String bookId) {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_book_name", bookName);
        eventValue.put("af_book_id", bookId);
    }


}
