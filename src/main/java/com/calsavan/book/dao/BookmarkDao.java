/*
 * Keeps one reading position per book in the Bookmark table: chapter id, position, scroll offset
 * and write time. updateBookmark first looks the book up with getBookmark and then issues an
 * INSERT or an UPDATE, so it acts as an upsert keyed by bookId.
 */
package com.calsavan.book.dao;

import android.database.Cursor;

import com.calsavan.book.bean.Bookmark;
import com.calsavan.book.sqlite.Database;

/**
 * 只保存某一本书的最后阅读记录
 */
public class BookmarkDao {
    public static Bookmark getBookmark(String bookId) {
        Cursor cursor = null;
        try {
            // The column order here sets the indexes read below: 0 chapterId, 1 position, 2
            // scrollOffset, 3 createTime.
            cursor = Database.findAllBySql("SELECT chapterId,position,scrollOffset,createTime FROM Bookmark WHERE bookId = ?", new String[]{bookId});
            if (cursor != null && cursor.moveToFirst()) {
                Bookmark bookmark = new Bookmark();
                bookmark.setBookId(bookId);
                bookmark.setChapterId(cursor.getString(0));
                bookmark.setPosition(cursor.getInt(1));
                bookmark.setScrollOffset(cursor.getLong(2));
                bookmark.setCreateTime(cursor.getLong(3));
                return bookmark;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        // Reached when no row matches or the query throws; updateBookmark treats both cases as
        // absent and inserts.
        return null;
    }

    /**
     * chapterCount is written to the position column, and createTime is reset to now on every
     * call.
     */
    public static void updateBookmark(String bookId, String chapterId, int chapterCount, long offset) {
        Bookmark bookmark = getBookmark(bookId);
        if (bookmark == null) {
            Database.execSql("INSERT INTO Bookmark (bookId, chapterId, position, scrollOffset, createTime) VALUES (?,?,?,?,?)",
                    new Object[]{bookId, chapterId, chapterCount, offset, System.currentTimeMillis()});
        } else {
            Database.execSql("UPDATE Bookmark SET chapterId=?,position=?,scrollOffset=?,createTime=? WHERE bookId=?",
                    new Object[]{chapterId, chapterCount, offset, System.currentTimeMillis(), bookId});
        }
    }

    public static void delBookmark(String bookId){
        Database.execSql("DELETE FROM Bookmark WHERE bookId=?", new Object[]{bookId});
    }

    /**
     * Without a bookId, this clears the bookmarks of every book.
     */
    public static void delBookmark(){
        Database.execSql("DELETE FROM Bookmark");
    }
}
