/*
 * Stores search terms with millisecond timestamps in the SearchHistory table. addSearchHistory
 * inserts a new row on each call, so keeping one row per term means checking getSearchHistory
 * first. For a term already present, call updateSerachHistoryTime instead, which moves it to the
 * front of listSearchHistory.
 */
package com.calsavan.book.dao;

import android.database.Cursor;

import com.calsavan.book.bean.SearchHistory;
import com.calsavan.book.sqlite.Database;
import com.calsavan.book.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDao {

    public static List<SearchHistory> listSearchHistory() {
        // Never null: an empty table or a query error gives an empty list.
        List<SearchHistory> data = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Sorting by descending time puts the most recent search first.
            cursor = Database.findAllBySql("SELECT searchName, searchTime FROM SearchHistory order by searchTime desc");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    SearchHistory item = new SearchHistory();
                    item.setSearchName(cursor.getString(0));
                    item.setSearchTime(cursor.getLong(1));
                    data.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return data;
    }

    public static SearchHistory getSearchHistory(String searchName){
        Cursor cursor = null;
        try{
            cursor = Database.findAllBySql("SELECT searchName, searchTime FROM SearchHistory WHERE searchName = ?", new String[]{searchName});
            // If a term was inserted more than once, only the first matching row is returned.
            if (cursor != null && cursor.moveToFirst()) {
                SearchHistory item = new SearchHistory();
                item.setSearchName(cursor.getString(0));
                item.setSearchTime(cursor.getLong(1));
                return item;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    public static void addSearchHistory(String searchName) {
        // Terms that StringUtil.isNull rejects are not stored.
        if (StringUtil.isNull(searchName)) {
            return;
        }

        Database.execSql("INSERT INTO SearchHistory (searchName, searchTime) VALUES (?,?)", new Object[]{searchName, System.currentTimeMillis()});
    }

    /**
     * 删除当前记录
     */
    public static void delHistory(String searchName){
        // Deletes every row with this term, duplicates included.
        Database.execSql("DELETE FROM SearchHistory WHERE searchName=?", new Object[]{searchName});
    }

    public static void delSearchHistoryAll(){
        Database.execSql("DELETE FROM SearchHistory");
    }

    public static void updateSerachHistoryTime(String searchName){
        // Updates every row with this term, so any duplicates all move to the front together.
        Database.execSql("UPDATE SearchHistory SET searchTime=? WHERE searchName=?", new Object[]{System.currentTimeMillis(), searchName});
    }
}
