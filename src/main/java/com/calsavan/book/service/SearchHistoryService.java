package com.calsavan.book.service;

import com.calsavan.book.bean.SearchHistory;
import com.calsavan.book.dao.SearchHistoryDao;
import com.calsavan.book.util.StringUtil;

import java.util.Collections;
import java.util.List;

public class SearchHistoryService {
    private static final String TAG = "SearchHistoryService";
    private static final int MAX_HISTORY = 10;

    public static List<SearchHistory> listSearchHistory() {
        return SearchHistoryDao.listSearchHistory();
    }

    public static SearchHistory getSearchHistory(String searchName) {
        return SearchHistoryDao.getSearchHistory(searchName);
    }

    /**
     * Add a search record
     */
    public static void addSearchToHistory(String searchName) {
        SearchHistoryDao.addSearchHistory(searchName);
    }

    /**
     * Delete all search history
     */
    public static void delSearchHistoryAll() {
        SearchHistoryDao.delSearchHistoryAll();
    }

    /**
     * Add or update search history configuration method
     *
     * @param searchName
     */
    public static void addOrUpdateSearchHistory(String searchName) {
        if (StringUtil.isNull(searchName)) {
            return;
        }
        // searchName is the table's primary key, so an existing entry only has its time refreshed
        // instead of being duplicated.
        if (getSearchHistory(searchName) == null) {
            //If not, then add
            addSearchToHistory(searchName);
        } else {
            //If it exists, update the time
            SearchHistoryDao.updateSerachHistoryTime(searchName);
        }
        // Trimming runs after the insert, so at most MAX_HISTORY entries remain.
        List<SearchHistory> list = SearchHistoryDao.listSearchHistory();
        //Check if the limit is exceeded
        if (list.size() >= MAX_HISTORY) {
            // Reversal puts the entries the DAO returns last first, so deletion starts from that
            // end.
            Collections.reverse(list);
            // With exactly 10 entries len is 0 and nothing is deleted; with 13 entries the first 3
            // after reversal are removed.
            int len = list.size() - MAX_HISTORY;
            for (int i = 0; i < len; i++) {
                String sch = list.get(i).getSearchName();
                SearchHistoryDao.delHistory(sch);
            }
        }
    }

}
