/*
 * Shows the books of one shelf in a two-column grid, with pull-to-refresh and paged load-more,
 * taking the shelf id and title from the launching Intent. initView builds the grid, its spacing
 * and the listeners, and initData reads the shelf id and asks for the first page. Every fetch goes
 * through loadMoreShelfBooks, which sends the shared pageNum and pageSize. On success it replaces
 * bookList on page 1 or appends to it on later pages, and the adapter holds that same list.
 * onRefresh resets pageNum to 1 and onLoadMore advances it before fetching.
 */
package com.calsavan.book.ui.shelfmore;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.base.BaseFragmentActivity;
import com.calsavan.book.bean.Book;
import com.calsavan.book.databinding.ActivityHottest2ShelfBinding;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.util.GlideUtils;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.ToastUtil;
import com.calsavan.book.util.ViewExtensionUtils;
import com.calsavan.book.util.DensityUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotterShelf2Activity extends BaseFragmentActivity<ActivityHottest2ShelfBinding> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * The 1-based page the next or current request asks for. Only onRefresh, onLoadMore and a
     * failed later page change it.
     */
    int pageNum = 1;
    int pageSize = 20;
    String shelfId;
    HottestShelf2Adapter adapter;
    /**
     * The adapter is built around this list, so rows change only by clearing or adding here and
     * then calling notifyDataSetChanged.
     */
    List<Book> bookList = new ArrayList<>();

    @Override
    public void initView() {
        setToolBarVisible(false);
        int statusBarHeight = ReaderApplication.getInstance().getStatusBarHeight();
        // With the default toolbar hidden, the custom toolbar is padded by the status bar height
        // so its content sits below the status bar.
        viewBinding.toolbarLayout.setPadding(0, statusBarHeight, 0, 0);
        String shelfName = getIntent().getStringExtra("shelfName");
        if (!TextUtils.isEmpty(shelfName))
            viewBinding.tvCenter.setText(shelfName);
        viewBinding.refreshLayout.setPadding(0, 0, 0, 0);
        viewBinding.recycleContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets 5dp left and right and 24dp below, converted to pixels for the
                // screen density. In two columns, neighbouring cells are therefore 10dp apart.
                outRect.set(DensityUtil.dip2px(parent.getContext(), 5), 0, DensityUtil.dip2px(parent.getContext(), 5), DensityUtil.dip2px(parent.getContext(), 24));
            }
        });
        adapter = new HottestShelf2Adapter(bookList);
        viewBinding.recycleContent.setLayoutManager(new GridLayoutManager(this,2));
        viewBinding.recycleContent.setAdapter(adapter);
        viewBinding.refreshLayout.setEnableAutoLoadMore(true);
        viewBinding.refreshLayout.setOnRefreshListener(this);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // A tap opens the detail screen for the tapped book's id.
        adapter.setOnItemViewOnClickListener((position, book) -> {
            ActivityUtils.goBookDetailActivity(this, book.getId());
        });
        viewBinding.reLeft.setOnClickListener(view -> {
            finish();
            ViewExtensionUtils.preventDuplicateClicks(view);
        });
    }

    @Override
    public void initData() {
        // The id is sent as read; a missing extra gives null, and the request carries that null.
        shelfId = getIntent().getStringExtra("shelfId");
        viewBinding.loadView.showLoading();
        loadMoreShelfBooks();
    }

    @Override
    public ActivityHottest2ShelfBinding getViewBinding() {
        return ActivityHottest2ShelfBinding.inflate(layoutInflater);
    }

    private void loadMoreShelfBooks() {
        // The parameters take the field values at call time, so pageNum must already be updated
        // when this runs.
        HashMap<String, Object> hashMap = new HashMap<>(16);
        hashMap.put("shelfId", shelfId);
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", pageSize);
        new NetModel().doGet(NetApi.ANDROID_URL_HOME_SHELF, hashMap, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                viewBinding.loadView.dimiss();
                // Both indicators are finished on every reply, so whichever gesture started the
                // request stops spinning.
                viewBinding.refreshLayout.finishRefresh();
                viewBinding.refreshLayout.finishLoadMore();
                String message = JsonUtil.getMessage(jsonObject);
                boolean success = JsonUtil.getSuccess(jsonObject);
                if (success) {
                    JSONObject dataObject = JsonUtil.getJSONObject(jsonObject, "data");
                    JSONArray jsonArray = JsonUtil.getJSONArray(dataObject, "items");
                    // An empty or absent items array leaves the blurred backdrop untouched and
                    // adds nothing; on page 1 it empties the list.
                    if (null != jsonArray && jsonArray.length() > 0) {
                        // The list is cleared only once new rows have arrived, so a refresh keeps
                        // the old rows on screen until they are replaced.
                        if (pageNum == 1)
                            bookList.clear();
                        String coverImg = null;
                        for (int index = 0; index < jsonArray.length(); index++) {
                            Book book = JsonUtil.jsonToBean(JsonUtil.getJSONObject(jsonArray, index), Book.class);
                            bookList.add(book);
                            // The backdrop uses the cover of the first book in this page. After a
                            // load-more it shows the newest page's first cover, not the top of the
                            // list.
                            if (index == 0)
                                coverImg = book.getIconUrlMedium();
                        }
                        adapter.notifyDataSetChanged();
                        GlideUtils.setImageBlur(viewBinding.maskCover, coverImg);
                    } else if (pageNum == 1) {
                        bookList.clear();
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // When the server reports failure, only its message is shown and the list
                    // stays as it was.
                    ToastUtil.showToast(message);
                }
            }

            @Override
            public void onFail(String error) {
                viewBinding.refreshLayout.finishRefresh();
                viewBinding.refreshLayout.finishLoadMore();
                // A failed first page shows the error state; a failed later page just hides the
                // loader and keeps what is shown, and pageNum goes back to the last page shown.
                if (pageNum == 1)
                    loadView.showError();
                else {
                    loadView.dimiss();
                    pageNum--;
                }
                ToastUtil.showToast(error);
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts from the first page; a successful reply then replaces the whole list.
        pageNum = 1;
        loadMoreShelfBooks();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request is made; a failed load-more lowers it again.
        pageNum += 1;
        loadMoreShelfBooks();
    }
}
