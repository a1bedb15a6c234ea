/*
 * Lazily created, process-wide SQLiteOpenHelper for the "ys_db" database, built on the application
 * context. On first open it creates a Bookmark table keyed by bookId and a SearchHistory table
 * keyed by searchName.
 */
package com.calsavan.book.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calsavan.book.application.ReaderApplication;

public class SQLiteHelp extends SQLiteOpenHelper {
    private static final String DBName = "ys_db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on devices that hold an older
     * version of the database.
     */
    private static final int DBVersion = 1;
    static SQLiteHelp sqLiteHelp;
    Context mContext;

    public static SQLiteHelp getInstance() {
        // Locking on the class makes concurrent first calls share one helper instead of each
        // creating its own.
        synchronized (SQLiteHelp.class) {
            if (sqLiteHelp == null) {
                sqLiteHelp = new SQLiteHelp(ReaderApplication.getInstance());
            }
        }
        return sqLiteHelp;
    }

    public SQLiteHelp(Context context) {
        super(context, DBName, null, DBVersion);
        mContext = context;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary keys allow one bookmark row per book and one history row per search term, so
        // inserting a duplicate key fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS Bookmark" +
                "(" +
                "bookId String, " +
                "chapterId String, " +
                "position int, " +
                "scrollOffset int, " +
                "createTime datatime, " +
                "primary key (bookId)" +
                ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS SearchHistory " +
                "(" +
                "searchName String, " +
                "searchTime long, " +
                "primary key (searchName)" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
