/*
 * Lists the user's shelf books and lets the user open one in the reader or delete it after a
 * confirmation dialog. getShelfList either replays a cached shelf response or sends a GET request.
 * Both paths end in databackOfShelf, which parses the items into Book objects, replaces the
 * contents of shelfList, toggles the empty view and caches a successful response. Pull-to-refresh,
 * the loading view's retry and a successful delete force a network reload, while the first load
 * and a tap on the empty image try the cache first. Load-more is disabled and pageNum only ever
 * holds 1, so each request asks for the first 100 entries.
 */
package com.calsavan.book.ui.home.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.calsavan.book.R;
import com.calsavan.book.adapter.shelf.ShelfAdapter;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.base.BaseFragmentActivity;
import com.calsavan.book.bean.Book;
import com.calsavan.book.databinding.ActivityMyCollectionBinding;
import com.calsavan.book.dialog.YuanshiDialog;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.StringUtil;
import com.calsavan.book.util.ToastUtil;
import com.calsavan.book.util.cache.StringHelper;
import com.calsavan.reader.utils.LogUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyCollectionActivity extends BaseFragmentActivity<ActivityMyCollectionBinding> {

    private static final String TAG = "MyCollectionActivity";
    /**
     * Sent as the page number, reset to 1 on refresh, and checked by databackOfShelf before it
     * shows the empty view.
     */
    private int pageNum = 1;
    private final int pageSize = 100;
    /**
     * The list handed to ShelfAdapter; it is changed in place and followed by notifyDataSetChanged
     * rather than being replaced.
     */
    private final List<Book> shelfList = new ArrayList<>();
    private ShelfAdapter adapter;
    private View emptyView;

    @Override
    public void initData() {
        getShelfList(true);
    }

    @Override
    public void initView() {
        setToolBarVisible(false);
        setTitle(getString(R.string.my_collection));
        emptyView = viewBinding.emptyView.getRoot();
        viewBinding.refreshableView.setEnableLoadMore(false);
        viewBinding.refreshableView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The visible list is cleared first, so rows stay empty until the reload answers;
                // a failed reload leaves the list empty with the error view shown.
                shelfList.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                getShelfList(false);
            }
        });

        adapter = new ShelfAdapter(shelfList);
        viewBinding.recycleShelf.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recycleShelf.setAdapter(adapter);

        adapter.setOnBookClickListener(new ShelfAdapter.BookClickListener() {
            @Override
            public void onClickBook(Book book) {
                if (book != null) {
                    // Closed books are refused with a toast before any navigation.
                    if (!book.isOpen()) {
                        ToastUtil.showToast(getResources().getString(R.string.book_off_shelf));
                        return;
                    }
                    String name = book.getName();
                    String bookId = book.getId();
                    // A book with no history chapter opens with chapter id "0"; otherwise the
                    // history chapter's id is passed.
                    String read_chapter_id = book.getHisChapter() != null ? book.getHisChapter().getId() : "0";
                    ActivityUtils.goReadActivity(MyCollectionActivity.this, name, bookId, read_chapter_id);
                }else {
                    ToastUtil.showToast(getResources().getString(R.string.no_data));
                }
            }

            @Override
            public void onLongClickBook(Book book, int index) {
                final YuanshiDialog.Builder builder = new YuanshiDialog.Builder(MyCollectionActivity.this);
                YuanshiDialog dlg = builder
                        .setTitle(ReaderApplication.getInstance().getResources().getString(R.string.delete_book))
                        .setMessage(getResources().getString(R.string.delete_book_ask))
                        .setCancel(getResources().getString(R.string.cancle))
                        .setCommit(getResources().getString(R.string.ok))
                        .create();

                // Both buttons give the row the same notifyItem(index, false) update; only the
                // commit path sends the delete request.
                builder.setCommitClickListener((btn) -> {
                    dlg.dismiss();
                    adapter.notifyItem(index, false);
                    deleteShelfBook(book.getId());
                });

                builder.setCancelClickListener((btn) -> {
                    dlg.dismiss();
                    adapter.notifyItem(index, false);
                });

                dlg.setCancelable(false);
                dlg.show();
            }
        });


        // The loading view's retry always goes to the network and skips the cache.
        loadView.setOnRefreshListener(refreshLayout -> {
            loadView.showLoading();
            getShelfList(false);
        });

        // This path checks the cache first, so if a cached response is found it is replayed
        // instead of asking the server.
        viewBinding.emptyView.ivEmpty.setOnClickListener(view -> {
            getShelfList(true);
        });

        viewBinding.emptyView.textEmptyBtn.setVisibility(View.GONE);
    }

    @Override
    public ActivityMyCollectionBinding getViewBinding() {
        return ActivityMyCollectionBinding.inflate(getLayoutInflater());
    }

    /**
     * With cache true, a non-empty cached shelf response is parsed and the method returns without
     * showing the loading view, finishing the refresh header or calling the server.
     */
    private void getShelfList(boolean cache) {
        String json_data = null;
        if (cache) {
            json_data = StringHelper.loadCacheString(NetApi.ANDROID_URL_BOOK_SHELF_GET, 24);
            if (StringUtil.strNotNull(json_data)) {
                databackOfShelf(JsonUtil.getJSONObject(json_data));
                return;
            }
        }
        loadView.showLoading();
        Map<String, Object> maps = new HashMap<>(16);
        // pageNum is always 1 here and pageSize is 100.
        maps.put("pageNum", pageNum);
        maps.put("pageSize", pageSize);

        NetModel netModel = new NetModel();
        netModel.doGet(NetApi.ANDROID_URL_BOOK_SHELF_GET, maps, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject backData) {
                loadView.dimiss();
                viewBinding.refreshableView.finishRefresh();
                databackOfShelf(backData);
            }

            @Override
            public void onFail(String msg) {
                viewBinding.refreshableView.finishRefresh();
                loadView.dimiss();
                // After the spinner is dismissed the error view is shown, and shelfList is left as
                // it was.
                loadView.showError();
                LogUtil.logd("书架", msg);
                ToastUtil.showToast(ReaderApplication.getInstance().getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * Example: success true with three objects in items hides the empty view, builds three Books,
     * caches the response and replaces shelfList with them. With success false nothing is cached
     * and shelfList ends up empty.
     */
    private void databackOfShelf(JSONObject backData) {
        boolean ret = JsonUtil.getBoolean(backData, "success");
        List<Book> tempList = new ArrayList<>();
        if (ret) {
            JSONObject jsonObject = JsonUtil.getJSONObject(backData, "data");
            // A missing data object returns before the list is replaced or the response is cached,
            // so the previous rows stay on screen.
            if (jsonObject == null) {
                if (pageNum == 1) {
                    showEmptyView(View.VISIBLE);
                }
                return;
            }
            JSONArray list = JsonUtil.getJSONArray(jsonObject, "items");
            // An empty items array shows the empty view only for page 1, but the list is still
            // cleared below and the response is still cached.
            if (list == null || list.length() == 0) {
                if (pageNum == 1) {
                    showEmptyView(View.VISIBLE);
                }
            }else {
                showEmptyView(View.GONE);
                for (int i = 0; i < list.length(); i++) {
                    JSONObject dataObj = JsonUtil.getJSONObject(list, i);
                    Book book = new Gson().fromJson(dataObj.toString(), Book.class);
                    tempList.add(book);
                }
            }

            // Only responses whose success flag is true are cached, including ones with an empty
            // items array.
            StringHelper.saveCacheString(backData.toString(), NetApi.ANDROID_URL_BOOK_SHELF_GET);
        }

        shelfList.clear();
        shelfList.addAll(tempList);
        adapter.notifyDataSetChanged();
    }

    private void deleteShelfBook(String bookId) {
        // An id that StringUtil.isNull flags is rejected with a toast before the loading view is
        // shown or any request is sent.
        if (StringUtil.isNull(bookId)) {
            ToastUtil.showToast(getResources().getString(R.string.book_not_exit));
            return;
        }
        loadView.showLoading();

        Map<String, Object> maps = new HashMap<>(16);
        // The single book id is sent under the key ids.
        maps.put("ids", bookId);

        NetModel netModel = new NetModel();
        netModel.doPost(NetApi.ANDROID_URL_BOOK_SHELF_REMOVE, maps, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject backData) {
                boolean ret = JsonUtil.getBoolean(backData, "success");
                if (ret) {
                    // A successful delete reloads from the network, which dismisses the loading
                    // view; a rejected delete dismisses it here.
                    getShelfList(false);
                } else {
                    loadView.dimiss();
                    String msg = JsonUtil.getString(backData, "message");
                    ToastUtil.showToast(msg);
                }
            }

            @Override
            public void onFail(String msg) {
                loadView.dimiss();
                ToastUtil.showToast(ReaderApplication.getInstance().getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * Does nothing until initView has assigned emptyView.
     */
    public void showEmptyView(int visible) {
        if (emptyView != null) {
            emptyView.setVisibility(visible);
        }
    }
}
