/*
 * Caches tab lists for the discover and rank pages, and a search hint list, as JSON strings in
 * ConfigService, then parses them back into bean lists on read. Each getter reads its key and
 * builds a JSONArray. It returns null both when parsing fails and when ListUtils.isEmpty reports
 * the list empty, so callers need only a null check.
 */
package com.calsavan.book.dao;

import com.calsavan.book.bean.HomeShelfTab;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.config.ConfigKey;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.ListUtils;
import com.calsavan.reader.config.ConfigService;
import com.calsavan.reader.utils.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class DiscoverDao {

    private static DiscoverDao instance;

    /**
     * Lazily creates one shared instance on the first call; the class has no instance fields, so
     * the instance only groups the methods.
     */
    public static DiscoverDao getInstance() {
        if (instance == null) {
            instance = new DiscoverDao();
        }
        return instance;
    }


    /**
     * 保存发现页Tab
     */
    public void saveDiscoverTab(String list) {
        LogUtil.loge("saveDiscover>>" + list);
        // This key must match the one getDiscoverTab reads.
        ConfigService.saveValue("discover_new_tab", list);
    }

    public void saveRankTab(String list) {
        ConfigService.saveValue("rank_tab", list);
    }

    public ArrayList<HomeShelfTab> getRankTab() {
        String list = ConfigService.getStringValue("rank_tab");
        ArrayList<HomeShelfTab> tabs = null;
        try {
            tabs = JsonUtil.jsonToArrayListBean(new JSONArray(list), HomeShelfTab.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ListUtils.isEmpty(tabs) ? null : tabs;
    }

    /**
     * 获取发现tab
     */
    public ArrayList<HomeShelfTab> getDiscoverTab() {
        String list = ConfigService.getStringValue("discover_new_tab");
        ArrayList<HomeShelfTab> tabs = null;
        try {
            tabs = JsonUtil.jsonToArrayListBean(new JSONArray(list), HomeShelfTab.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ListUtils.isEmpty(tabs) ? null : tabs;
    }

    public ArrayList<ShelfBook> getSearchHint() {
        // Defaults to an empty string, which org.json rejects with a JSONException, so an unset
        // hint list yields null.
        String list = ConfigService.getStringValue(ConfigKey.APP_SEARCH_EDITTEXT, "");
        ArrayList<ShelfBook> books = null;
        try {
            books = JsonUtil.jsonToArrayListBean(new JSONArray(list), ShelfBook.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ListUtils.isEmpty(books) ? null : books;
    }

}
