/*
 * Shows the user's reading history in a three-column grid with pull-to-refresh, loaded by a GET
 * request for page 1 with up to 100 entries. getReadHistory either reuses a cached response or
 * shows loading and requests the server, then databackOfShelf parses the items with Gson, puts the
 * books not flagged isRecommend into shelfList, toggles the empty view and caches a successful raw
 * response. Deletion goes through deleteShelfBook, which posts one id string and reloads on
 * success. A long-press dialog deletes one book, and deleteSelectedBooks deletes the ids the
 * adapter reported as selected. setEditStatus turns adapter editing on or off and disables
 * pull-to-refresh while editing.
 */
package com.calsavan.book.ui.home.shelf;

import android.graphics.Rect;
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
import com.calsavan.book.databinding.FragmentViewedBinding;
import com.calsavan.book.dialog.YuanshiDialog;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.ui.home.HomeActivity;
import com.calsavan.book.util.DensityUtil;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.ListUtils;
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
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewedFragment extends BaseFragment<FragmentViewedBinding> implements OnRefreshListener, ShelfAdapter.BookClickListener {
    private static final String TAG = "BookShelfGridFragment";
    /**
     * Paging is fixed: only the first 100 records are ever requested, and load-more is turned off
     * in initView.
     */
    private final int pageNum = 1;
    private final int pageSize = 100;
    /**
     * The adapter receives this same list, so databackOfShelf changes it in place and then
     * notifies the adapter.
     */
    private final List<Book> shelfList = new ArrayList<>();
    private ShelfAdapter adapter;
    private View emptyView;

    private boolean editStatus;
    private boolean isSelectedAll;
    /**
     * Replaced by each adapter selection callback; getDeleteBookIds iterates it, so a selection
     * callback must have run before deleteSelectedBooks.
     */
    private Set<String> selectBookIds;


    @Override
    protected FragmentViewedBinding getViewBinding() {
        return FragmentViewedBinding.inflate(layoutInflater);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyInit() {

    }

    @Override
    protected void initView() {
        emptyView = viewBinding.emptyView.getRoot();
        viewBinding.loadView.setEmptyText(getString(R.string.str_viewed_empty));
        viewBinding.refreshableView.setEnableLoadMore(false);
        viewBinding.refreshableView.setOnRefreshListener(this);
        adapter = new ShelfAdapter(shelfList);
        viewBinding.recycleShelf.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // 8dp converted to pixels and applied only to the left and right of each cell; vertical
        // offsets stay zero.
        int space = DensityUtil.dip2px(context, 8);
        viewBinding.recycleShelf.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(space, 0, space, 0);
            }
        });
        viewBinding.recycleShelf.setAdapter(adapter);
        adapter.setOnBookClickListener(this);
        // Retry from the load view's error state shows loading and does a non-silent network
        // reload, skipping the cache.
        viewBinding.loadView.setOnRefreshListener(view -> {
            viewBinding.loadView.showLoading();
            getReadHistory(false, false);
        });
        emptyView.findViewById(R.id.text_empty_btn).setOnClickListener(view -> {
            // The cast assumes the host activity is HomeActivity; the empty-state button asks it
            // to switch to item 0.
            HomeActivity homeActivity = (HomeActivity) getActivity();
            homeActivity.clickItem(0);
        });
        adapter.setSelectListener(new ShelfAdapter.SelectedListener() {
            @Override
            public void selected(Set<String> selectedList, boolean isSelected) {
                // The adapter passes the whole current selection, whose size becomes the count
                // shown on the host's delete button.
                selectBookIds = selectedList;
                if (!isSelected) {
                    isSelectedAll = false;
                    if (getParentFragment() != null && getParentFragment() instanceof LibraryFragment) {
                    }
                }
                if (ViewedFragment.this.context instanceof HomeActivity) {
                    ((HomeActivity) context).setDeleteButtonStatus(selectBookIds.size());

                }
            }
        });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // A shelf refresh event triggers a non-silent reload of the history list.
        if (event.type == MessageEvent.BOOK_SHELF_REFRESH) {
            getReadHistory(false, false);
        }
    }

    private void databackOfShelf(JSONObject jsonObject) {
        // When success is false both lists stay empty, so the grid is cleared below, but the empty
        // view is left unchanged and nothing is cached.
        boolean success = JsonUtil.getBoolean(jsonObject, "success");
        List<Book> bookList = new ArrayList<>();
        List<Book> recommendBookList = new ArrayList<>();
        if (success) {
            JSONObject object = JsonUtil.getJSONObject(jsonObject, "data");
            JSONArray jsonArray = JsonUtil.getJSONArray(object, "items");
            if (jsonArray != null) {
                // The empty view is hidden first and shown again at the check below if no
                // non-recommended book was found; for example three items that are all isRecommend
                // end with the empty view visible.
                showEmptyView(View.GONE);
                for (int i = 0; i < jsonArray.length(); i++) {
                    Book book;
                    JSONObject json = JsonUtil.getJSONObject(jsonArray, i);
                    book = new Gson().fromJson(json.toString(), Book.class);
                    // Books flagged isRecommend are kept out of bookList, so only the others reach
                    // the grid.
                    if (book.isRecommend) {
                        recommendBookList.add(book);
                    } else
                        bookList.add(book);
                }
            }
            if (ListUtils.isEmpty(bookList))
                showEmptyView(View.VISIBLE);
            // The raw successful response is cached under the read-history URL key, where
            // getReadHistory reads it.
            StringHelper.saveCacheString(jsonObject.toString(), NetApi.ANDROID_URL_READ_HISTORY);
        }
        // Clearing and refilling in place keeps the adapter's list reference valid.
        shelfList.clear();
        shelfList.addAll(bookList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh is silent because the refresh header already shows progress; both
        // network callbacks call finishRefresh to stop it.
        getReadHistory(false, true);
    }


    @Override
    public void onClickBook(Book info) {
        if (info != null) {
            // Books that are not open are not opened; a toast is shown instead.
            if (!info.isOpen()) {
                ToastUtil.showToast(getResources().getString(R.string.book_off_shelf));
                return;
            }

            String bookName = info.getName();
            String bookId = info.getId();
            // "0" is passed as the chapter id when the book has no history chapter.
            String hischapterId = "0";
            if (info.getHisChapter() != null) {
                hischapterId = info.getHisChapter().getId();
            }

            ActivityUtils.goReadActivity(getActivity(), bookName, bookId, hischapterId);
        } else {
            ToastUtil.showToast(getResources().getString(R.string.no_data));
        }
    }

    @Override
    public void onLongClickBook(Book info, int position) {
        YuanshiDialog.Builder builder = new YuanshiDialog.Builder(getActivity());

        // The dialog cannot be cancelled, so it closes only through one of its two buttons, and
        // each of them calls notifyItem(position, false) on the long-pressed item.
        final YuanshiDialog dialog = builder
                .setTitle(ReaderApplication.getInstance().getResources().getString(R.string.delete_book))
                .setMessage(getResources().getString(R.string.delete_book_ask))
                .setCancel(getResources().getString(R.string.cancle))
                .setCommit(getResources().getString(R.string.ok))
                .create();
        builder.setCommitClickListener(view -> {
            dialog.dismiss();
            adapter.notifyItem(position, false);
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
     * Takes either one id or the comma-joined list from getDeleteBookIds, such as "a,b,", with its
     * trailing comma sent as is.
     */
    private void deleteShelfBook(String deleBookIds) {
        if (StringUtil.isNull(deleBookIds)) {
            ToastUtil.showToast(getResources().getString(R.string.book_not_exit));
            return;
        }
        viewBinding.loadView.showLoading();
        Map<String, Object> param = new HashMap<>(16);
        param.put("bookIds", deleBookIds);
        NetModel netModel = new NetModel();
        netModel.doPost(NetApi.ANDROID_URL_READ_HISTORY_REMOVE, param, new INetCallBack<JSONObject>() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                // On success the non-silent reload shows loading again and replaces the list; on
                // failure the loading shown here is dismissed and the server's message is toasted.
                if (JsonUtil.getBoolean(jsonObject, "success")) {
                    getReadHistory(false, false);
                } else {
                    viewBinding.loadView.dimiss();
                    ToastUtil.showToast(JsonUtil.getString(jsonObject, "message"));
                }
            }

            @Override
            public void onFail(String msg) {
                viewBinding.loadView.dimiss();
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
     * isFirst lets a cached response, as returned by loadCacheString with the argument 24, replace
     * the network call; isSlience skips the loading overlay, as in pull-to-refresh.
     */
    private void getReadHistory(boolean isFirst, boolean isSlience) {
        //先检查缓存，存在则取出缓存
        if (isFirst) {
            String cache = StringHelper.loadCacheString(NetApi.ANDROID_URL_READ_HISTORY, 24);
            if (StringUtil.strNotNull(cache)) {
                LogUtil.logd(TAG, "---书架取cache");
                databackOfShelf(JsonUtil.getJSONObject(cache));
                return;
            }
        }
        if (!isSlience) {
            viewBinding.loadView.showLoading();
        }
        Map<String, Object> param = new HashMap<>(16);
        param.put("pageNum", pageNum);
        param.put("pageSize", pageSize);

        NetModel netModel = new NetModel();
        netModel.doGet(NetApi.ANDROID_URL_READ_HISTORY, param, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The binding can be gone by the time the response arrives; databackOfShelf still
                // runs because it uses only emptyView, shelfList and the adapter.
                if (viewBinding != null) {
                    viewBinding.loadView.dimiss();
                    viewBinding.refreshableView.finishRefresh();
                }
                databackOfShelf(jsonObject);

            }

            @Override
            public void onFail(String msg) {
                if (viewBinding != null) {
                    viewBinding.refreshableView.finishRefresh();
                    viewBinding.loadView.dimiss();
                    // The error state's retry leads to the load view listener set in initView.
                    viewBinding.loadView.showError();
                }
            }
        });
    }

    @Override
    protected void setDarkModeView(boolean isDarkModel) {
        super.setDarkModeView(isDarkModel);
    }

    public void deleteSelectedBooks() {
        deleteShelfBook(getDeleteBookIds());
    }

    /**
     * For a selection {"a", "b"} this returns "a,b," in the set's iteration order; an empty
     * selection gives an empty string.
     */
    private String getDeleteBookIds() {
        StringBuffer bookIds = new StringBuffer();
        for (String bookId : selectBookIds) {
            bookIds.append(bookId);
            bookIds.append(",");
        }
        return bookIds.toString();
    }

    public void setEditStatus(boolean editStatus) {
        this.editStatus = editStatus;
        adapter.setEditable(editStatus);
        adapter.setEditable(editStatus);
        // Pull-to-refresh is off while editing, so a refresh cannot replace the list during a
        // selection.
        viewBinding.refreshableView.setEnableRefresh(!editStatus);
    }

    public void setSelectAll(boolean isSelectAll) {
        adapter.setSelectAll(isSelectAll);
    }

    public void refreshData() {
        // Reloads only when the list is empty; a list that already has books is kept.
        if (shelfList == null || shelfList.size() == 0) {
            getReadHistory(false, false);
        }
    }


}
