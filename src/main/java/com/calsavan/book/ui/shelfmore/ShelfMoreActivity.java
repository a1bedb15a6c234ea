/*
 * Shows a paged list of books in one of two modes, chosen by the "type" intent extra: the books of
 * one shelf, fetched by shelf id, or search results for the shelf name. The first load,
 * pull-to-refresh and the load view's retry set pageNum to 1, while load-more increments it, and
 * setData then sends the matching request. Both request callbacks change the same bookList the
 * adapter holds, replacing it on page 1 and appending on later pages, and they stop the refresh
 * indicators. shelfName and type are read in initView and shelfId in initData, and setData needs
 * all of them.
 */
package com.calsavan.book.ui.shelfmore;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavan.book.base.BaseFragmentActivity;
import com.calsavan.book.bean.Book;
import com.calsavan.book.databinding.ActivityShelfMoreBinding;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.ToastUtil;
import com.calsavan.book.view.LoadView;
import com.calsavan.book.util.DensityUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShelfMoreActivity extends BaseFragmentActivity<ActivityShelfMoreBinding> implements OnRefreshListener, OnLoadMoreListener {

    String shelfName;
    String shelfId;
    ShelfMoreAdapter adapter;

    /**
     * One-based page index sent to the server. It is moved forward before a load-more request and
     * moved back only when that request fails.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * The adapter holds this same list instance, so it is only cleared and appended to, never
     * reassigned; notifyDataSetChanged then redraws it.
     */
    List<Book> bookList = new ArrayList<>();

    /**
     * 0, also the default when the extra is missing, selects the shelf request; any other value
     * selects the search by shelfName.
     */
    int type;

    @Override
    public void initView() {
        shelfName = getIntent().getStringExtra("shelfName");
        type = getIntent().getIntExtra("type", 0);
        if (!TextUtils.isEmpty(shelfName))
            setTitle(shelfName);

        viewBinding.refreshLayout.setPadding(0, 0, 0, 0);
        viewBinding.recycleContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets 14dp on the left, right and bottom and none on top, so rows are
                // spaced by the bottom gap alone.
                outRect.set(DensityUtil.dip2px(parent.getContext(), 14), 0, DensityUtil.dip2px(parent.getContext(), 14), DensityUtil.dip2px(parent.getContext(), 14));
            }
        });
        adapter = new ShelfMoreAdapter(bookList);
        viewBinding.recycleContent.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recycleContent.setAdapter(adapter);

        viewBinding.refreshLayout.setEnableAutoLoadMore(true);
        viewBinding.refreshLayout.setOnRefreshListener(this);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);

        // The adapter always passes 0 as the position, so only the tapped Book's id is used.
        adapter.setOnItemViewOnClickListener((position,item)->{
                ActivityUtils.goBookDetailActivity(ShelfMoreActivity.this, item.getId());
        });
        // Retry from the error view, which appears after a failed first page, starts again from
        // page 1.
        loadView.setOnRefreshListener(new LoadView.OnRefreshListener() {
            @Override
            public void OnClick(int i) {
                pageNum = 1;
                setData();
            }
        });
    }

    @Override
    public void initData() {
        shelfId = getIntent().getStringExtra("shelfId");
        // The loading view covers the list until the first response; onSuccess dismisses it.
        loadView.showLoading();
        setData();
    }

    @Override
    public ActivityShelfMoreBinding getViewBinding() {
        return ActivityShelfMoreBinding.inflate(layoutInflater);
    }


    private void getShelfBooks(){
        Map<String, Object> params = new HashMap<>(16);
        params.put("shelfId", shelfId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // Expects a body with success and message fields and the books under data.items.
        new NetModel().doGet(NetApi.ANDROID_URL_HOME_SHELF, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                loadView.dimiss();
                // Both indicators are finished on every response, because the same callback serves
                // refresh and load-more and cannot tell which one started it.
                viewBinding.refreshLayout.finishRefresh();
                viewBinding.refreshLayout.finishLoadMore();
                String message = JsonUtil.getMessage(result);
                boolean success = JsonUtil.getSuccess(result);
                if (success) {
                    JSONObject jsonObject = JsonUtil.getJSONObject(result, "data");
                    JSONArray jsonArray = JsonUtil.getJSONArray(jsonObject, "items");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        // The old items are cleared once page 1 has arrived, empty or not. A
                        // refresh that fails leaves the previous list on screen.
                        if (pageNum == 1) {
                            bookList.clear();
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject bookObject = JsonUtil.getJSONObject(jsonArray, i);
                            Book book = JsonUtil.jsonToBean(bookObject, Book.class);
                            bookList.add(book);
                        }
                        adapter.notifyDataSetChanged();
                    } else if (pageNum == 1) {
                        bookList.clear();
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // When the server reports failure, only its message is shown; the list and
                    // pageNum stay unchanged.
                    ToastUtil.showToast(message);
                }
            }

            @Override
            public void onFail(String msg) {
                viewBinding.refreshLayout.finishRefresh();
                viewBinding.refreshLayout.finishLoadMore();
                // If page 1 fails, nothing is loaded yet, so the full error view is shown. A later
                // page failing keeps the loaded items and shows only a toast. pageNum goes back
                // from the failed page, so the next load-more asks for it again.
                if (pageNum==1) {
                    loadView.showError();
                } else {
                    loadView.dimiss();
                    pageNum--;
                }
                ToastUtil.showToast(msg);
            }
        });
    }

    private void getMoreTagBooks() {
        Map<String, Object> params = new HashMap<>(16);
        // The shelf name is the search query, with highlighting off; results come under
        // data.content.
        params.put("queryString", shelfName);
        params.put("highlight", 0);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        new NetModel().doGet(NetApi.ANDROID_URL_SEARCH, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                loadView.dimiss();
                viewBinding.refreshLayout.finishRefresh();
                viewBinding.refreshLayout.finishLoadMore();
                String message = JsonUtil.getMessage(result);
                boolean success = JsonUtil.getSuccess(result);
                if (success) {
                    JSONObject jsonObject = JsonUtil.getJSONObject(result, "data");
                    JSONArray jsonArray = JsonUtil.getJSONArray(jsonObject, "content");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        if (pageNum == 1) {
                            bookList.clear();
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject bookObject = JsonUtil.getJSONObject(jsonArray, i);
                            // Search results give the author as the flat fields authorname and
                            // authorid. An AuthorBean is built from them and set on the Book,
                            // because the adapter reads the author through getAuthor().getName().
                            String authorname = JsonUtil.getString(bookObject, "authorname");
                            String authorid = JsonUtil.getString(bookObject, "authorid");
                            Book.AuthorBean authorBean = new Book.AuthorBean();
                            authorBean.setId(authorid);
                            authorBean.setName(authorname);
                            Book book = JsonUtil.jsonToBean(bookObject, Book.class);
                            book.setAuthor(authorBean);
                            bookList.add(book);
                        }
                        adapter.notifyDataSetChanged();
                    } else if (pageNum == 1) {
                        bookList.clear();
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showToast(message);
                }
            }

            @Override
            public void onFail(String msg) {
                viewBinding.refreshLayout.finishRefresh();
                viewBinding.refreshLayout.finishLoadMore();
                // Same error handling as the shelf request: the error view for page 1, otherwise
                // the page counter is stepped back.
                if (pageNum==1) {
                    loadView.showError();
                } else {
                    loadView.dimiss();
                    pageNum--;
                }
                ToastUtil.showToast(msg);
            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNum=1;
        setData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Incremented before the request so that the callbacks see the page being loaded; for
        // example, after page 2 fails the counter returns to 2 and the next load-more asks for
        // page 3 again.
        pageNum++;
        setData();
    }

    private void setData(){
        // Both request methods read pageNum and reset nothing, so callers must set it first.
        if (type==0){
            getShelfBooks();
        }else{
            getMoreTagBooks();
        }
    }

}
