/*
 * Keeps one auto-buy flag in ConfigService under a single key; setAutoBuy ignores bookId, so the
 * flag applies across books, and removeAutoBuy deletes it.
 */
package com.calsavan.book.constansts;

import com.calsavan.reader.config.ConfigService;

public class BookService {
    public static final String bookAuto = "book_auto";
    public static final int  ROOT_TASK_CODE = 0;

    public static void setAutoBuy(boolean isAuto, String bookId) {
        ConfigService.saveValue(bookAuto, isAuto);
    }

    public static void removeAutoBuy() {
        ConfigService.remove(bookAuto);
    }


    public static boolean getAutoBuy() {
        return ConfigService.getBooleanValue(bookAuto);
    }
}
