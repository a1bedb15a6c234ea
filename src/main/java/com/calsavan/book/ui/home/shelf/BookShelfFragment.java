/*
 * Keeps shelfList as the single list shown by ShelfAdapter. Every load, from cache or network,
 * goes through databackOfShelf, which replaces the list's contents and notifies the adapter.
 * getShelfList is the one fetch path: it may use the cache on the first view, and skips it on
 * pull-to-refresh, the error view's retry, shelf refresh events and after a delete. Single and
 * batch deletions post ids through deleteShelfBook and then reload the whole list. Reply callbacks
 * check viewBinding for null, because a reply may arrive after the view is gone.
 */
package com.calsavan.book.ui.home.shelf;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calsavan.book.R;
import com.calsavan.book.adapter.shelf.ShelfAdapter;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.base.BaseFragment;
import com.calsavan.book.bean.Book;
import com.calsavan.book.dao.MessageEvent;
import com.calsavan.book.databinding.FragmentShelfBinding;
import com.calsavan.book.dialog.YuanshiDialog;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.ui.home.HomeActivity;
import com.calsavan.book.util.DensityUtil;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.StringUtil;
import com.calsavan.book.util.ToastUtil;
import com.calsavan.book.util.cache.StringHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's shelf, the only page of the Library tab: a three-column grid fetched as one page of
 * 100 books, with pull-to-refresh, tap to read, long-press to delete one book, and an edit mode
 * (entered from the title bar, driven through HomeActivity's delete button) for batch deletion.
 */
public class BookShelfFragment extends BaseFragment<FragmentShelfBinding> implements OnRefreshListener, ShelfAdapter.BookClickListener {
    /**
     * The shelf is fetched as one page: pageNum stays 1 and pageSize 100, so a shelf of 130 books
     * shows only the first 100 the server returns.
     */
    private final int pageNum = 1;
    private final int pageSize = 100;
    private final List<Book> shelfList = new ArrayList<>();
    private ShelfAdapter adapter;
    private View emptyView;
    /**
     * The last select-all state reported by the adapter. The select button sends its opposite, so
     * a tap selects all unless all are already selected.
     */
    private boolean isSelectedAll;

    @Override
    protected FragmentShelfBinding getViewBinding() {
        return FragmentShelfBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView() {
        emptyView = viewBinding.emptyView.getRoot();
        // Load-more is off because only one page is ever requested.
        viewBinding.refreshableView.setEnableLoadMore(false);
        viewBinding.refreshableView.setOnRefreshListener(this);
        adapter = new ShelfAdapter(shelfList);
        viewBinding.recycleShelf.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Adds 8 dp on both sides of every cell, so two neighbouring cells are 16 dp apart and the
        // outer columns sit 8 dp from the edge.
        int space = DensityUtil.dip2px(context, 8);
        viewBinding.recycleShelf.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(space, 0, space, 0);
            }
        });
        viewBinding.recycleShelf.setAdapter(adapter);
        adapter.setOnBookClickListener(this);
        // The selection count goes to the host's delete button; the title bar mirrors select-all.
        adapter.setSelectListener((selectedIds, isSelectAll) -> {
            isSelectedAll = isSelectAll;
            viewBinding.titleView.setSelectedAllStatus(isSelectAll);
            if (context instanceof HomeActivity)
                ((HomeActivity) context).setDeleteButtonStatus(selectedIds.size());
        });
        viewBinding.loadView.setOnRefreshListener(view -> {
            // Retry from the error view shows the overlay and always goes to the network, skipping
            // the cache.
            viewBinding.loadView.showLoading();
            getShelfList(false, false);
        });
        // The empty shelf's button leads to the Discover tab.
        viewBinding.emptyView.textEmptyBtn.setOnClickListener(view -> {
            if (context instanceof HomeActivity)
                ((HomeActivity) context).clickItem(0);
        });
        // Edit mode goes through HomeActivity, which shows its delete button and calls back
        // setEditStatus through LibraryFragment.
        viewBinding.titleView.setChangedButtonOnClickListener(view -> {
            if (context instanceof HomeActivity)
                ((HomeActivity) context).setDeleteButtonVisibility(true);
        });
        viewBinding.titleView.setCancelButtonOnClickListener(view -> {
            if (context instanceof HomeActivity)
                ((HomeActivity) context).setDeleteButtonVisibility(false);
        });
        viewBinding.titleView.setSelectButtonOnClickListener(view -> adapter.setSelectAll(!isSelectedAll));
    }

    @Override
    protected void initData() {
        // Only the first load may use the cache; every other caller passes cache false.
        getShelfList(true, false);
    }

    @Override
    protected void lazyInit() {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Posted by ReaderApplication.refreshBookShelf() after reading, shelf changes and purchases.
        if (event.type == MessageEvent.BOOK_SHELF_REFRESH) {
            // Not silent, so the loading overlay covers the reload.
            getShelfList(false, false);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Silent, because the pull-to-refresh header already shows progress; both reply paths call
        // finishRefresh.
        getShelfList(false, true);
    }

    @Override
    public void onClickBook(Book info) {
        if (info != null) {
            if (!info.isOpen()) {
                ToastUtil.showToast(getResources().getString(R.string.book_off_shelf));
                return;
            }
            // Without a history chapter, "0" is passed as the chapter id.
            String hischapterId = info.getHisChapter() != null ? info.getHisChapter().getId() : "0";
            ActivityUtils.goReadActivity(getActivity(), info.getName(), info.getId(), hischapterId);
        } else {
            ToastUtil.showToast(getResources().getString(R.string.no_data));
        }
    }

    @Override
    public void onLongClickBook(Book info, int position) {
        YuanshiDialog.Builder builder = new YuanshiDialog.Builder(getActivity());
        final YuanshiDialog dialog = builder
                .setTitle(ReaderApplication.getInstance().getResources().getString(R.string.delete_book))
                .setMessage(getResources().getString(R.string.delete_book_ask))
                .setCancel(getResources().getString(R.string.cancle))
                .setCommit(getResources().getString(R.string.ok))
                .create();
        builder.setCommitClickListener(view -> {
            dialog.dismiss();
            // Both buttons reset the long-pressed item with notifyItem(position, false). The
            // dialog is not cancelable, so the user must choose one of them.
            adapter.notifyItem(position, false);
            // Deletes this one book by id; the list reloads once the server confirms.
            deleteShelfBook(info.getId());
        });
        builder.setCancelClickListener(view -> {
            dialog.dismiss();
            adapter.notifyItem(position, false);
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * When cache is true, a cached reply (24 h) under the shelf URL is used if present and no
     * request is made. When isSlience is true, the loading overlay is skipped (pull-to-refresh).
     */
    private void getShelfList(boolean cache, boolean isSlience) {
        // The cached path returns before touching the loading view or the refresh header, and
        // fetches nothing new.
        if (cache) {
            String json_data = StringHelper.loadCacheString(NetApi.ANDROID_URL_BOOK_SHELF_GET, 24);
            if (StringUtil.strNotNull(json_data)) {
                databackOfShelf(JsonUtil.getJSONObject(json_data));
                return;
            }
        }
        if (!isSlience) {
            viewBinding.loadView.showLoading();
        }
        Map<String, Object> maps = new HashMap<>(16);
        maps.put("pageNum", pageNum);
        maps.put("pageSize", pageSize);
        new NetModel().doGet(NetApi.ANDROID_URL_BOOK_SHELF_GET, maps, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject backData) {
                // The view may have been destroyed while the request ran; in that case the reply
                // is dropped.
                if (viewBinding == null) return;
                viewBinding.loadView.dimiss();
                viewBinding.refreshableView.finishRefresh();
                databackOfShelf(backData);
            }

            @Override
            public void onFail(String msg) {
                if (viewBinding == null) return;
                // A failure ends the refresh and replaces the overlay with the error view, whose
                // retry calls getShelfList again.
                viewBinding.refreshableView.finishRefresh();
                viewBinding.loadView.dimiss();
                viewBinding.loadView.showError();
            }
        });
    }

    /**
     * Parses a shelf reply from the network or the cache; only successful replies are cached.
     */
    private void databackOfShelf(JSONObject backData) {
        List<Book> tempList = new ArrayList<>();
        // A reply without a true success flag still clears the list, which leaves the shelf blank
        // and the empty view unchanged.
        if (JsonUtil.getBoolean(backData, "success")) {
            JSONArray list = JsonUtil.getJSONArray(JsonUtil.getJSONObject(backData, "data"), "items");
            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    // Each item is turned back into a string and read by Gson into a Book.
                    tempList.add(new Gson().fromJson(JsonUtil.getJSONObject(list, i).toString(), Book.class));
                }
            }
            // An empty or missing items array shows the empty view; any book hides it.
            showEmptyView(tempList.isEmpty() ? View.VISIBLE : View.GONE);
            StringHelper.saveCacheString(backData.toString(), NetApi.ANDROID_URL_BOOK_SHELF_GET);
        }
        shelfList.clear();
        shelfList.addAll(tempList);
        adapter.notifyDataSetChanged();
    }

    /**
     * bookIds is one id or several joined with ",".
     */
    private void deleteShelfBook(String bookIds) {
        // Ids that StringUtil.isNull rejects show a not-found toast, and nothing is sent.
        if (StringUtil.isNull(bookIds)) {
            ToastUtil.showToast(getResources().getString(R.string.book_not_exit));
            return;
        }
        viewBinding.loadView.showLoading();
        Map<String, Object> maps = new HashMap<>(16);
        maps.put("ids", bookIds);
        new NetModel().doPost(NetApi.ANDROID_URL_BOOK_SHELF_REMOVE, maps, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject backData) {
                if (viewBinding == null) return;
                // On success, the reload replaces the list, so removed books disappear only after
                // the server answers.
                if (JsonUtil.getBoolean(backData, "success")) {
                    // The reload also dismisses the loading view.
                    getShelfList(false, false);
                } else {
                    viewBinding.loadView.dimiss();
                    ToastUtil.showToast(JsonUtil.getString(backData, "message"));
                }
            }

            @Override
            public void onFail(String msg) {
                // The overlay is hidden only while the view exists. The toast uses the
                // application's resources, so it does not depend on the fragment still being
                // attached.
                if (viewBinding != null) viewBinding.loadView.dimiss();
                ToastUtil.showToast(ReaderApplication.getInstance().getResources().getString(R.string.net_error));
            }
        });
    }

    public void showEmptyView(int visibility) {
        if (emptyView != null) {
            emptyView.setVisibility(visibility);
        }
    }

    /**
     * Called by HomeActivity's delete button (through LibraryFragment) before edit mode ends.
     */
    public void deleteSelectedBooks() {
        // Joins the adapter's selected ids, e.g. 12 and 40 give "12,40"; the request and the
        // reload then run in deleteShelfBook.
        deleteShelfBook(TextUtils.join(",", adapter.selectBookIds));
    }

    /**
     * Entering or leaving edit mode clears the selection; refresh is off while editing so a reload
     * cannot replace the list mid-selection.
     */
    public void setEditStatus(boolean editStatus) {
        // The adapter gets the new state first; the title bar then shows or hides its edit
        // controls.
        adapter.setEditable(editStatus);
        viewBinding.titleView.setEditVisibility(editStatus);
        viewBinding.refreshableView.setEnableRefresh(!editStatus);
    }
}
