/*
 * Shows the books of one shelf in a single-column list, with pull-to-refresh and paged load-more.
 * The shelf id and title come from the launching Intent. initView sets up the list, the 14dp
 * spacing and the listeners, and initData reads the shelf id and requests page 1. All requests go
 * through loadMoreShelfBooks, which reads the shared pageNum and pageSize. A successful page 1
 * replaces bookList, later pages append to it, and the adapter shows that same list. onRefresh
 * sets pageNum back to 1, and onLoadMore raises it before requesting.
 */
package com.calsavan.book.ui.shelfmore;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.base.BaseFragmentActivity;
import com.calsavan.book.bean.Book;
import com.calsavan.book.databinding.ActivityHottestShelfBinding;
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

public class HottestShelfActivity extends BaseFragmentActivity<ActivityHottestShelfBinding> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Current 1-based page. It is changed only by onRefresh, onLoadMore and the failure path for
     * later pages.
     */
    int pageNum = 1;
    int pageSize = 20;
    String shelfId;
    HottestShelfAdapter adapter;
    /**
     * Passed to the adapter at construction, so updates are made on this list and followed by
     * notifyDataSetChanged.
     */
    List<Book> bookList = new ArrayList<>();

    @Override
    public void initView() {
        setToolBarVisible(false);
        int statusBarHeight = ReaderApplication.getInstance().getStatusBarHeight();
        // Padding by the status bar height keeps the custom toolbar's content clear of the status
        // bar once the default toolbar is hidden.
        viewBinding.toolbarLayout.setPadding(0, statusBarHeight, 0, 0);
        String shelfName = getIntent().getStringExtra("shelfName");
        if (!TextUtils.isEmpty(shelfName))
            viewBinding.tvCenter.setText(shelfName);
        viewBinding.refreshLayout.setPadding(0, 0, 0, 0);
        viewBinding.recycleContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row is inset 14dp on the left and right and gets 14dp below it. There is no
                // top offset, so the first row starts at the list's top edge.
                outRect.set(DensityUtil.dip2px(parent.getContext(), 14), 0, DensityUtil.dip2px(parent.getContext(), 14), DensityUtil.dip2px(parent.getContext(), 14));
            }
        });
        adapter = new HottestShelfAdapter(bookList);
        viewBinding.recycleContent.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recycleContent.setAdapter(adapter);
        viewBinding.refreshLayout.setEnableAutoLoadMore(true);
        viewBinding.refreshLayout.setOnRefreshListener(this);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // Tapping a row opens the book detail screen for that row's book id.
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
        // A missing extra leaves shelfId null, and null is what the request then sends.
        shelfId = getIntent().getStringExtra("shelfId");
        viewBinding.loadView.showLoading();
        loadMoreShelfBooks();
    }

    @Override
    public ActivityHottestShelfBinding getViewBinding() {
        return ActivityHottestShelfBinding.inflate(layoutInflater);
    }

    private void loadMoreShelfBooks() {
        // Values are copied in when the request is built, so callers update pageNum first.
        HashMap<String, Object> hashMap = new HashMap<>(16);
        hashMap.put("shelfId", shelfId);
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", pageSize);
        new NetModel().doGet(NetApi.ANDROID_URL_HOME_SHELF, hashMap, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                viewBinding.loadView.dimiss();
                // finishRefresh and finishLoadMore both run, so it does not matter which gesture
                // triggered this reply.
                viewBinding.refreshLayout.finishRefresh();
                viewBinding.refreshLayout.finishLoadMore();
                String message = JsonUtil.getMessage(jsonObject);
                boolean success = JsonUtil.getSuccess(jsonObject);
                if (success) {
                    JSONObject dataObject = JsonUtil.getJSONObject(jsonObject, "data");
                    JSONArray jsonArray = JsonUtil.getJSONArray(dataObject, "items");
                    // An empty or absent items array leaves the blurred backdrop as it was and
                    // adds nothing; on page 1 it empties the list.
                    if (null != jsonArray && jsonArray.length() > 0) {
                        // Clearing waits until data is in hand, so on a refresh the previous rows
                        // stay visible until the new first page replaces them.
                        if (pageNum == 1)
                            bookList.clear();
                        String coverImg = null;
                        for (int index = 0; index < jsonArray.length(); index++) {
                            Book book = JsonUtil.jsonToBean(JsonUtil.getJSONObject(jsonArray, index), Book.class);
                            bookList.add(book);
                            // The backdrop image comes from the first book of the page just
                            // received.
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
                    // A reply marked unsuccessful only shows the server message; bookList is not
                    // touched.
                    ToastUtil.showToast(message);
                }
            }

            @Override
            public void onFail(String error) {
                viewBinding.refreshLayout.finishRefresh();
                viewBinding.refreshLayout.finishLoadMore();
                // A failed first page shows the error state; a failed later page keeps the current
                // rows, and pageNum goes back to the last page shown.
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
        // Going back to page 1 makes the next successful reply replace the list instead of
        // appending to it.
        pageNum = 1;
        loadMoreShelfBooks();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request; a failed load-more lowers it again, so the next
        // attempt asks for the same page.
        pageNum += 1;
        loadMoreShelfBooks();
    }
}
