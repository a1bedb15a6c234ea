package com.calsavan.book.reader.mvp.read;

import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.netmodel.BaseNetModel;

import java.util.Map;

import org.json.JSONObject;

/**
 * 小说阅读相关接口
 */
public class ReadActivityModel extends BaseNetModel {

    /**
     * The callback is untyped, unlike getChapter, so the response type is left to the caller.
     */
    public void getChapterMenu(String url,Map params,INetCallBack callBack){
        doGet(url, params, callBack);
    }

    public void getChapter(String url,Map params,INetCallBack<JSONObject> callBack){
        doGet(url, params, callBack);
    }
    /**
     * 更新阅读记录
     * @param url
     * @param params
     * @param callback
     */
    public void updataReadRecord(String url,Map params,INetCallBack<JSONObject> callback) {
        // Sends read progress as a POST; the caller builds params and handles the result.
        doPost(url, params, callback);
    }

    /**
     * 获取要分享的图书
     * @param url
     * @param params
     * @param callBack
     */
    public void getShareBook(String url, Map params, INetCallBack<JSONObject> callBack) {
        doGet(url, params, callBack);
    }

    /**
     * 添加图书到书架
     * @param url
     * @param params
     * @param callback
     */
    public void addBookShelf(String url, Map params, INetCallBack callback) {
        // Sends a POST; the book to add is carried in params.
        doPost(url, params, callback);
    }

    /**
     * 获取图书信息
     * @param url
     * @param params
     * @param callBack
     */
    public void getBookStatus(String url, Map params, INetCallBack callBack) {
        doGet(url, params, callBack);
    }

    /**
     * 购买章节
     * @param url
     * @param pramasMap
     * @param callBack
     */
    public void buyChapter(String url, Map pramasMap, INetCallBack callBack) {
        // Purchase is a POST; the result is handed back through callBack.
        doPost(url, pramasMap, callBack);
    }

    /**
     * 获取用户信息
     * @param url
     * @param params
     * @param callBack
     */
    public void getUserInfo(String url, Map params, INetCallBack callBack) {
        // Loads user info with a GET; params are built by the presenter.
        doGet(url, params, callBack);
    }
}
