/*
 * Shows one discover tab's shelves as a two-column staggered grid of books, loaded for the pageId
 * that DiscoverRootFragment assigns before the page is shown. lazyInit, pull-to-refresh, the load
 * view's retry and the empty view's button all go through refreshData to getBookList. The response
 * handler flattens every shelf into shelfList, which the adapter shares, gathering Layout_84
 * shelves into one grouped entry placed first. A tapped book opens the reader for its book id.
 */
package com.calsavan.book.ui.home.discover;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.calsavan.book.R;
import com.calsavan.book.adapter.discover.ViewAdapterCreator;
import com.calsavan.book.adapter.shelf.RecommendAdapter;
import com.calsavan.book.base.BaseFragment;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.dao.MessageEvent;
import com.calsavan.book.databinding.FragmentRecommendBinding;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.ListUtils;
import com.calsavan.book.util.ToastUtil;
import com.calsavan.book.view.FooterView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendFragment extends BaseFragment<FragmentRecommendBinding>
        implements RecommendAdapter.BookClickListener {
    private View emptyView;
    private NetModel netModel;
    private final int pageNum = 1;
    /**
     * Unused by the request, which sends only pageId.
     */
    private final int pageSize = 20;
    private final List<ShelfBook> shelfList = new ArrayList<>();
    private RecommendAdapter adapter;
    /**
     * Sent as the pageId request parameter; it must be set before lazyInit runs, or the request
     * sends the empty default.
     */
    public String pageId = "";

    @Override
    protected FragmentRecommendBinding getViewBinding() {
        return FragmentRecommendBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView() {
        emptyView = viewBinding.emptyView.getRoot();
        // Only pull-to-refresh is enabled; the whole list is reloaded each time.
        viewBinding.refreshableView.setEnableLoadMore(false);
        // The adapter holds shelfList itself, so the response handler changes that list and then
        // notifies.
        adapter = new RecommendAdapter(shelfList);
        adapter.setBookClickListener(this);
        // Two columns, laid out vertically, with items of uneven height allowed.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        viewBinding.recycleShelf.setLayoutManager(manager);
        FooterView footerView = new FooterView(context);
        adapter.addFooterView(footerView);
        viewBinding.recycleShelf.setAdapter(adapter);
        viewBinding.loadView.setOnRefreshListener(goType -> {
            viewBinding.loadView.showLoading();
            refreshData(true);
        });
        // The empty view's button reloads after showing the loading state.
        emptyView.findViewById(R.id.text_empty_btn).setOnClickListener(v -> {
            viewBinding.loadView.showLoading();
            refreshData(true);
        });

        viewBinding.refreshableView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        viewBinding.refreshableView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the whole list for this pageId.
                refreshData(true);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyInit() {
        // The loading view is shown before the first request for this tab.
        viewBinding.loadView.showLoading(true);
        refreshData(true);
    }

    /**
     * refresh data from net.
     */
    public void refreshData(boolean shouldShowErrorPage) {
        // The model is created on first use and reused, since onDestroyView only destroys it.
        if (netModel == null) {
            netModel = new NetModel();
        }
        getBookList(shouldShowErrorPage);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (netModel != null) {
            netModel.destroy();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    /**
     * get recommend shelve
     */
    private void getBookList(boolean showLoadView) {
        Map<String, Object> params = new HashMap<>(16);
        params.put("pageId", pageId);

        // The request is made on the netModel field, so onDestroyView cancels it with the view.
        netModel.doGet(NetApi.ANDROID_URL_HOME_SHELF_LIST, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // The refresh spinner and load view are cleared before the success flag is
                // checked, so a failed response never leaves them running.
                viewBinding.refreshableView.finishRefresh();
                viewBinding.loadView.dimiss();
                boolean success = JsonUtil.getBoolean(data, "success");
                if (!success) {
                    // With nothing shown yet a failure shows the error page; otherwise the current
                    // list stays on screen.
                    if (adapter.getItemCount() == 0) {
                        viewBinding.loadView.showError();
                    }
                    return;
                }
                JSONObject object = JsonUtil.getJSONObject(data, "data");
                JSONArray array = JsonUtil.getJSONArray(object, "shelves");
                // The list is cleared only after a successful response, so a failure keeps the old
                // items.
                shelfList.clear();
                List<ShelfBook> topBookList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    object = JsonUtil.getJSONObject(array, i);
                    String title = JsonUtil.getString(object, "name");
                    String id = JsonUtil.getString(object, "id");
                    int layoutId = JsonUtil.getInt(object, "layoutId");
                    // Books from Layout_84 shelves are gathered apart; books from any other shelf
                    // go straight into the list in order.
                    if (layoutId == ViewAdapterCreator.EnumShelfLayoutType.Layout_84.getValue()) {
                        JSONArray jsonArray = JsonUtil.getJSONArray(object, "content");
                        topBookList.addAll(praseShelfBook(jsonArray));
                    } else {
                        JSONArray jsonArray = JsonUtil.getJSONArray(object, "content");
                        List<ShelfBook> bookList = praseShelfBook(jsonArray);
                        shelfList.addAll(bookList);
                    }
                }
                // For shelves of Layout_84 with 3 books, another with 5 and Layout_84 with 2, the
                // list holds 6 entries: one grouped entry carrying 5 books at index 0, then the 5
                // single books.
                if (!ListUtils.isEmpty(topBookList)) {
                    ShelfBook topBooks = new ShelfBook();
                    topBooks.list = topBookList;
                    shelfList.add(0, topBooks);
                }
                adapter.notifyDataSetChanged();
                // The empty view follows the adapter's item count after the new data is applied.
                if (adapter.getItemCount() == 0) {
                    showEmptyView(View.VISIBLE);
                } else {
                    showEmptyView(View.GONE);
                }
            }

            @Override
            public void onFail(String message) {
                // On failure the error page shows only when the grid is empty; otherwise a toast
                // shows the message, and adding "" turns a null message into the text "null".
                viewBinding.refreshableView.finishRefresh();
                viewBinding.loadView.dimiss();
                if (adapter.getItemCount() == 0) {
                    viewBinding.loadView.showError();
                } else {
                    ToastUtil.showToast(message + "");
                }
            }
        });

    }

    /**
     * Maps each element of the array to a ShelfBook in order; an empty array gives an empty list.
     */
    private List<ShelfBook> praseShelfBook(JSONArray array) {
        List<ShelfBook> books = new ArrayList<>();
        for (int j = 0; j < array.length(); j++) {
            JSONObject booksObject = JsonUtil.getJSONObject(array, j);

            ShelfBook book = JsonUtil.jsonToBean(booksObject, ShelfBook.class);
            books.add(book);
        }
        return books;
    }

    public void showEmptyView(int visiable) {
        if (emptyView != null) {
            emptyView.setVisibility(visiable);
        }
    }

    /**
     * click book
     */
    @Override
    public void onClickBook(ShelfBook book) {
        // A null book shows a no-data toast instead of opening the reader.
        if (book != null) {
            String id = book.getBookId();
            // The reader opens with the book's id and an empty second argument.
            ActivityUtils.goReadActivity(getActivity(), id, "");
        } else {
            ToastUtil.showToast(getResources().getString(R.string.no_data));
        }

    }
}
