/*
 * Static wrappers around the single SQLiteHelp database. Reads return raw Cursors from the
 * readable database. Writes go to the writable database, and SQLite errors there become a printed
 * stack trace plus a long toast instead of a thrown exception. The toasts are posted to the main
 * looper, so the write methods can be called from a worker thread.
 */
package com.calsavan.book.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.calsavan.book.application.ReaderApplication;

public class Database {
    //    查询
    public static Cursor findAllBySql(String sql) {
        // The query methods catch nothing, so SQLite errors reach the caller, who also owns the
        // returned Cursor and must close it.
        SQLiteDatabase sqLiteDatabase = SQLiteHelp.getInstance().getReadableDatabase();
        return sqLiteDatabase.rawQuery(sql, null);
    }

    public static Cursor findAllBySql(String sql, String[] selectionArgs) {
        SQLiteDatabase sqLiteDatabase = SQLiteHelp.getInstance().getReadableDatabase();
        // selectionArgs fill the ? placeholders in order. A null array is passed through as-is,
        // for SQL that has no placeholders.
        return sqLiteDatabase.rawQuery(sql, selectionArgs);
    }

    public static long insert(String table, String nullColumnHack, ContentValues contentValues) {
        // This stays -1 whenever an exception is caught, which matches the -1 that
        // SQLiteDatabase.insert itself returns on failure, so callers only need to test one value.
        long result = -1;
        SQLiteDatabase sqLiteDatabase = SQLiteHelp.getInstance().getWritableDatabase();
        try {
            result = sqLiteDatabase.insert(table, nullColumnHack, contentValues);
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
            showIOException();
        } catch (SQLiteFullException e) {
            e.printStackTrace();
            showFullException();
        } catch (SQLiteException e) {
            e.printStackTrace();
            showSQLException(e);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void execSql(String sql) {
        SQLiteDatabase sqLiteDatabase = SQLiteHelp.getInstance().getWritableDatabase();
        try {

            // Every exception is caught here, so the caller gets no sign of whether the statement
            // ran apart from the toast.
            sqLiteDatabase.execSQL(sql);
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
            showIOException();
        } catch (SQLiteFullException e) {
            e.printStackTrace();
            showFullException();
        } catch (SQLiteException e) {
            e.printStackTrace();
            showSQLException(e);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void execSql(String sql, Object[] objects) {
        SQLiteDatabase sqLiteDatabase = SQLiteHelp.getInstance().getWritableDatabase();
        try {

            // objects bind to the ? placeholders in the order given, inside the same error
            // handling as the plain form.
            sqLiteDatabase.execSQL(sql, objects);
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
            showIOException();
        } catch (SQLiteFullException e) {
            e.printStackTrace();
            showFullException();
        } catch (SQLiteException e) {
            e.printStackTrace();
            showSQLException(e);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void showIOException() {
        showToast("数据库IO异常");
    }

    private static void showFullException() {
        showToast("数据库已满，请清理磁盘空间");
    }

    private static void showSQLException(SQLiteException e) {
        System.out.println("数据库异常：" + e);
        showToast("数据库异常" + e);
    }

    private static void showToast(final String message) {
        // Toast needs a Looper thread, so posting to the main looper lets database calls on
        // background threads still show the message. It uses the application context, so no
        // activity is needed.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ReaderApplication.getInstance(), message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
