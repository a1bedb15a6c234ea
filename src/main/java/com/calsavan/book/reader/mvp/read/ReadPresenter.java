/*
 * Drives the reading screen's server calls: each public method builds a parameter map, sends it
 * through the presenter's model or a new NetModel, and turns the JSON reply into view callbacks,
 * toasts or stored state. Most requests start from getParamMap(), while deleteShelfBook,
 * setBuyMoreChapter, getUserInfo, addCollect and deleteCollect start from a bare HashMap instead,
 * so they carry only the keys put here. Chapter fetches hand the "data" object to the view twice,
 * first via openBook and then via setStatusChange, and then store its raw JSON in ConfigService
 * under the book id. Purchases report failure codes back to the view, and shelf and record changes
 * ask the application to refresh the bookshelf.
 */
package com.calsavan.book.reader.mvp.read;

import com.google.gson.Gson;
import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.bean.Book;
import com.calsavan.book.bean.ChapterDataBean;
import com.calsavan.book.bean.ChapterMune;
import com.calsavan.book.bean.UserInfo;
import com.calsavan.book.dao.UserDao;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.reader.mvp.base.BasePresenter;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.StringUtil;
import com.calsavan.book.util.ToastUtil;
import com.calsavan.reader.config.ConfigService;
import com.calsavan.reader.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Binds this presenter to IReadActivityView and ReadActivityModel; the inherited baseView and
 * model fields are what every callback below talks to.
 */
public class ReadPresenter extends BasePresenter<IReadActivityView, ReadActivityModel> {
    /**
     * Builds a fresh ReadActivityModel on every call, so the presenter does not share a model with
     * other presenters.
     */
    @Override
    public ReadActivityModel getModel() {
        return new ReadActivityModel();
    }
    /*
    * 获取目录
    * */
    public void getChapterMenu( String bookId) {
        // Only bookId is sent; any common fields come from getParamMap().
        Map<String, Object> params = getParamMap();
        params.put("bookId", bookId);
        model.getChapterMenu(NetApi.ANDROID_URL_BOOK_MEUN, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // A null reply is dropped here before Gson parses it; network failures are ignored
                // altogether in onFail.
                if (result == null) {
                    return;
                }
                Gson gson = new Gson();
                ChapterMune data = gson.fromJson(result.toString(), ChapterMune.class);
                data.isSuccess();
            }
            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * Turns the chapter JSON into a ChapterDataBean and opens it on the view with an empty second
     * argument. Any exception, from parsing or from the view, is caught and shown as the generic
     * network-error string rather than a server message.
     */
    private void openBook(String json, String bookId, boolean manual) {
        try {
            ChapterDataBean chapterDataBean = (ChapterDataBean) JsonUtil.jsonToBean(json, ChapterDataBean.class);
            baseView.openBook(chapterDataBean, "", manual);
        } catch (Exception e) {
            ToastUtil.showToast(ReaderApplication.getInstance().getResources().getString(R.string.net_error));
        }
    }
    /*
    *  获取章节内容  服务器获取
    * */
    public void getChapter( String bookId, final String chapterId, final String nextChapterId) {
        // Only bookId and chapterId go into the request; nextChapterId is accepted but not sent.
        Map<String, Object> params = getParamMap();
        params.put("bookId", bookId);
        params.put("chapterId", chapterId);
        model.getChapter(NetApi.ANDROID_URL_BOOK_CHAPTER, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // Status 1 is treated as success. With code 1 and a data object the chapter is
                // opened; with code 1 and no data the reply is dropped silently; any other code
                // shows the server "message" as a toast.
                int status = JsonUtil.getInt(result, "code");
                String msg = JsonUtil.getString(result, "message");
                JSONObject data = JsonUtil.getJSONObject(result, "data");
                if (data == null && status == 1) {
                    return;
                }
                if (status == 1) {
                    // Opens the chapter first so the text shows even if the status update or
                    // caching below throws.
                    openBook(data.toString(), bookId, false);
                    try {
                        // Parses the same data again for setStatusChange; a failure here toasts
                        // the server message, not the network-error string that openBook uses.
                        ChapterDataBean chapterDataBean = (ChapterDataBean) JsonUtil.jsonToBean(data, ChapterDataBean.class);
                        baseView.setStatusChange(chapterDataBean, "");
                        if (!StringUtil.isEmpty(data.toString())) {
                            // The cache key is the book id alone, so each successful fetch
                            // overwrites the previous chapter stored for that book.
                            ConfigService.saveValue(bookId, data.toString());
                        }
                    } catch (Exception e) {
                        ToastUtil.showToast(msg);
                    }
                } else {
                    ToastUtil.showToast(msg);
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }
    /*
    *  更新本地章节内容  服务器获取
    * */
    public void getUpdataChapter( String bookId, final String chapterId, final String nextChapterId) {
        // Sends the same request as getChapter and handles a successful reply the same way,
        // opening the chapter, updating status and caching the JSON under bookId.
        Map<String, Object> params = getParamMap();
        params.put("bookId", bookId);
        params.put("chapterId", chapterId);
        model.getChapter(NetApi.ANDROID_URL_BOOK_CHAPTER, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                int status = JsonUtil.getInt(result, "code");
                String msg = JsonUtil.getString(result, "message");
                JSONObject data = JsonUtil.getJSONObject(result, "data");
                // As in getChapter, a status 1 reply without data returns early, and a non-1
                // status falls through to the toast below.
                if (data == null && status == 1) {
                    return;
                }
                if (status == 1) {
                    openBook(data.toString(), bookId,false);
                    try {
                        ChapterDataBean chapterDataBean = (ChapterDataBean) JsonUtil.jsonToBean(data, ChapterDataBean.class);
                        baseView.setStatusChange(chapterDataBean, "");
                        if (!StringUtil.isEmpty(data.toString())) {
                            ConfigService.saveValue(bookId, data.toString());
                        }
                    } catch (Exception e) {
                        ToastUtil.showToast(msg);
                    }

                    // Writes the same JSON to ConfigService under bookId inside its own try, so an
                    // exception there shows the message without undoing the view updates above.
                    try {
                        if (!StringUtil.isEmpty(data.toString())) {
                            ConfigService.saveValue(bookId, data.toString());
                        }
                    } catch (Exception e) {
                        ToastUtil.showToast(msg);
                    }
                } else {
                    ToastUtil.showToast(msg);
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Like getChapter, this request carries chapterId. It returns early when either id is null or
     * "0", so no request is made for those.
     */
    public void getCacheChapter(String bookId, String chapterId) {
        if (hasNoId(bookId) || hasNoId(chapterId)) {
            return;
        }
        final Map<String, Object> params = getParamMap();
        params.put("bookId", bookId);
        params.put("chapterId", chapterId);

        model.getChapter(NetApi.ANDROID_URL_BOOK_CHAPTER, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // Only "data.chapter.isAuto" is read from the reply and it goes to the log; the
                // view and the ConfigService cache are left as they are, and failures are ignored.
                JsonUtil.getInt(result, "code");
                JSONObject body = JsonUtil.getJSONObject(result, "data");
                // Without a data object there is no chapter to read, so the callback stops.
                if (body == null) {
                    return;
                }
                JSONObject chapter = JsonUtil.getJSONObject(body, "chapter");
                JsonUtil.getString(chapter, "id");
                String isAuto = JsonUtil.getString(chapter, "isAuto");
                LogUtil.loge(">>>>>>>>>>>>>>>>>>>>缓存章节>>>>" + isAuto);
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }


    /*
    *   向服务器发送阅读记录
    * */
    public void addReadRecord( String bookId, String chapterId) {
        // A missing or "0" book or chapter id skips the request entirely, so no reading record is
        // posted for it.
        if (hasNoId(bookId) || hasNoId(chapterId)) {
            return;
        }
        final Map<String, Object> params = getParamMap();
        params.put("bookId", bookId);
        params.put("chapterId", chapterId);
        model.updataReadRecord(NetApi.ANDROID_URL_READ_RECORD, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // Any successful reply refreshes the bookshelf without checking the body's success
                // flag; network failures are silent.
                ReaderApplication.getInstance().refreshBookShelf();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * Treats null and the literal "0" as "no id". For example hasNoId("0") and hasNoId(null)
     * return true, while hasNoId("12") returns false. Other strings count as valid ids.
     */
    private boolean hasNoId(String bookId) {
        if (bookId == null || bookId.equals("0")) {
            return true;
        }
        return false;
    }

    /**
     * The incoming code is sent under the "bookId" key.
     */
    public void getShareBook( String code) {
        Map<String, Object> params = getParamMap();
        params.put("bookId", code);
        model.getShareBook(NetApi.ANDROID_URL_GET_SHARE_BOOK, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // On success the data object is parsed into a Book; when the body reports failure
                // its message is shown instead.
                if (JsonUtil.getBoolean(result, "success")) {
                    JSONObject data = JsonUtil.getJSONObject(result, "data");
                    Gson gson = new Gson();
                    Book book = gson.fromJson(data.toString(), Book.class);
                }else {
                    ToastUtil.showToast(JsonUtil.getString(result,"message"));
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    public void getBookStatus(String bookId){
        Map<String, Object> params = getParamMap();
        params.put("bookId", bookId);
    }

    /**
     * 删除书架
     * @param id
     */
    public void deleteShelfBook( String id) {
        // Starts from an empty map, so only the "ids" key is posted for the shelf removal.
        Map<String, Object> params = new HashMap<String, Object>(16);
        params.put("ids", id);
        new NetModel().doPost(NetApi.ANDROID_URL_BOOK_SHELF_REMOVE, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // The loading indicator is dismissed first in both callbacks, so it closes whether
                // the removal succeeds, is rejected, or fails on the network.
                baseView.dimissLoading();
                if (JsonUtil.getBoolean(result, "success")) {
                   // Marks the book as no longer on the shelf and then asks the application to
                   // reload the bookshelf.
                   baseView.setBookShelfStatus(false);
                    ReaderApplication.getInstance().refreshBookShelf();
                } else {
                    ToastUtil.showToast(JsonUtil.getString(result, "message"));
                }
            }

            @Override
            public void onFail(String msg) {
                baseView.dimissLoading();
                ToastUtil.showToast(ReaderApplication.getInstance().getResources().getString(R.string.net_error));
            }
        });
    }


    /*
    * 添加到书架
    * */
    public void addBookShelf( String bookId) {
        final Map<String, Object> params = getParamMap();
        params.put("bookId", bookId);
        model.addBookShelf(NetApi.ANDROID_URL_BOOK_SHELF_ADD, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // Dismissing the loading indicator before the null check means a null reply still
                // hides the spinner.
                baseView.dimissLoading();
                if (result == null) {
                    return;
                }
                boolean success = JsonUtil.getBoolean(result, "success");
                String msg = JsonUtil.getString(result, "message");
                if (success) {
                  // The view's collectSuccess callback is what reports a successful shelf add; a
                  // rejected add only shows the server message.
                  baseView.collectSuccess();
                } else {
                    ToastUtil.showToast(msg);
                }
            }

            @Override
            public void onFail(String msg) {
                baseView.dimissLoading();

                ToastUtil.showToast( ReaderApplication.getInstance().getResources().getString(R.string.net_error));
            }
        });
    }

    /*
    * 自动购买
    * */
    public void setAutoBuy(final String bookId, boolean is_open) {
        final Map<String, Object> params = getParamMap();
        params.put("bookId", bookId);
        // The boolean switch is sent as "open" alongside the book id, turning automatic purchase
        // on or off.
        params.put("open", is_open);
        new NetModel().doPost(NetApi.ANDROID_URL_AUTO_SUBSCRIBE, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // Only a rejected request is surfaced, as a toast; a success only reads the data
                // object, and network failures are silent.
                boolean success = JsonUtil.getBoolean(result, "success");
                String msg = JsonUtil.getString(result, "message");
                if (success) {
                    JsonUtil.getJSONObject(result, "data");
                } else {
                    ToastUtil.showToast(msg);
                }
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    /*
    * 单章购买
    * */
    public void buyChapter( String chapterId,  int chapterPrice) {

        final Map<String, Object> params = getParamMap();
        // The chapter price goes up as "price" so the server prices the purchase against the
        // client's value.
        params.put("chapterId", chapterId);
        params.put("price", chapterPrice);
        model.buyChapter(NetApi.ANDROID_URL_BUY_CHPATER, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                boolean success = JsonUtil.getBoolean(result, "success");
                String msg = JsonUtil.getString(result, "message");
                // The server code is passed to buyChapterFail on a rejected purchase, while a
                // network failure passes -1, letting the view tell the two cases apart.
                int code = JsonUtil.getInt(result, "code");
                if (success) {
                   baseView.BuyChapterSucess();
                } else {
                    ToastUtil.showToast(msg);
                    baseView.buyChapterFail(code);
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.showToast(msg);
                baseView.buyChapterFail(-1);
            }
        });
    }

    /**
     * 整本购买
     * @param bookId
     * @param chapterId
     * @param buyAmount
     */
    public void buyBook( String bookId, String chapterId, final int buyAmount) {
        // Buys the whole book through the same model method as a single chapter, but posts to the
        // book-purchase URL with "totalPrice" set from buyAmount.
        final Map<String, Object> params = getParamMap();
        params.put("bookId", bookId);
        params.put("chapterId", chapterId);
        params.put("totalPrice", buyAmount);
        model.buyChapter(NetApi.ANDROID_URL_BUY_BOOK, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                boolean success = JsonUtil.getBoolean(result, "success");
                String msg = JsonUtil.getString(result, "message");
                int code = JsonUtil.getInt(result, "code");
                // Success and failure go to the same view callbacks as a chapter purchase, so the
                // view cannot tell a book purchase from a chapter purchase by the callback alone.
                if (success) {
                    baseView.BuyChapterSucess();
                } else {
                    ToastUtil.showToast(msg);
                    baseView.buyChapterFail(code);
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.showToast(msg);
                baseView.buyChapterFail(-1);
            }
        });
    }



    public void setBuyMoreChapter(final String bookId, String chapterId, String bulkId) {
        // Fills bookId, chapterId and bulkId into a fresh map; no request is sent here.
        Map<String, Object> params = new HashMap<String, Object>(16);
        params.put("bookId", bookId);
        params.put("chapterId", chapterId);
        params.put("bulkId", bulkId);
    }


    public void getUserInfo() {
        // The request carries an empty map, so no parameters are posted.
        Map<String, Object> params = new HashMap<String, Object>(16);
        model.getUserInfo(NetApi.ANDROID_URL_USER_INFO, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                boolean success = JsonUtil.getBoolean(result, "success");
                String msg = JsonUtil.getString(result, "message");
                // A successful reply is parsed into UserInfo and saved through UserDao; a rejected
                // reply or a network failure leaves the stored user info unchanged and shows no
                // toast.
                if (success) {
                    JSONObject data = JsonUtil.getJSONObject(result, "data");
                    Gson gson = new Gson();
                    UserInfo userInfo = gson.fromJson(data.toString(), UserInfo.class);
                    UserDao.getInstance().saveUserInfo(userInfo);
                }
            }
            @Override
            public void onFail(String msg) {
            }
        });
    }

    /* 收藏图书 */
    public void addCollect( String bookId) {
        // Posts only "bookId" through a new NetModel rather than the presenter's model.
        final Map<String, Object> params = new HashMap<String, Object>(16);
        params.put("bookId", bookId);
        new NetModel().doPost(NetApi.ANDROID_URL_BOOK_COLLECT_ADD, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // Loading is dismissed in every outcome; a success calls likeSuccess, and a
                // rejection shows the server message.
                baseView.dimissLoading();
                if (JsonUtil.getBoolean(result, "success")) {
                    baseView.likeSuccess();
                } else {
                    ToastUtil.showToast(JsonUtil.getString(result, "message"));
                }
            }

            @Override
            public void onFail(String msg) {
                baseView.dimissLoading();
                ToastUtil.showToast(ReaderApplication.getInstance().getResources().getString(R.string.net_error));
            }
        });
    }


    /* 取消收藏图书 */
    public void deleteCollect( String bookId) {
        final Map<String, Object> params = new HashMap<String, Object>(16);
        // The book id is posted under the plural key "bookIds", unlike addCollect, which uses
        // "bookId".
        params.put("bookIds", bookId);
        new NetModel().doPost(NetApi.ANDROID_URL_BOOK_COLLECT_DELETE, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                baseView.dimissLoading();
                if (JsonUtil.getBoolean(result, "success")) {
                    // A confirmed removal sets the view's like status to false; network failures
                    // show the generic network-error string.
                    baseView.setBookLikeStatus(false);
                } else {
                    ToastUtil.showToast(JsonUtil.getString(result, "message"));
                }
            }

            @Override
            public void onFail(String msg) {
                baseView.dimissLoading();
                ToastUtil.showToast(ReaderApplication.getInstance().getResources().getString(R.string.net_error));
            }
        });
    }


}
