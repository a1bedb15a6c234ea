/*
 * Runs the book search screen: a query box, stored search-history tags, a recommended shelf, and a
 * paged result list. initView wires the listeners and initData loads the recommendations and the
 * history. The search icon, the keyboard's search key and history tags go through newSearch, which
 * resets to page 1, while pull-to-refresh, load-more and the error retry call doSearch directly.
 * doSearch requests a page of 10 for pageNum, appends the parsed books to searchResultList, which
 * the adapter displays, and records the query in history. pageNum and searchResultList are shared
 * by all of these callbacks, so each caller sets them before doSearch runs.
 */
package com.calsavan.book.ui.search;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavan.book.R;
import com.calsavan.book.adapter.ReadingHistoryAdapter;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.base.BaseFragmentActivity;
import com.calsavan.book.base.baseview.recyclerinterface.RecyclerViewOnItemClickListener;
import com.calsavan.book.bean.Book;
import com.calsavan.book.bean.RankTabListBean;
import com.calsavan.book.bean.SearchHistory;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.buriedpoint.AppsFlyerPoint;
import com.calsavan.book.dao.DiscoverDao;
import com.calsavan.book.databinding.ActivitySearchBinding;
import com.calsavan.book.dialog.TipsDialog;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.service.SearchHistoryService;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.util.DensityUtil;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.ListUtils;
import com.calsavan.book.util.SoftKeyboardUtils;
import com.calsavan.book.util.ToastUtil;
import com.calsavan.book.util.ViewExtensionUtils;
import com.calsavan.book.view.FooterViewSearch;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchActivity extends BaseFragmentActivity<ActivitySearchBinding> implements TextView.OnEditorActionListener {

    private BookSearchAdapter adapter;
    /**
     * Passed to the adapter in initView. Each clear or addAll here is followed by
     * notifyDataSetChanged.
     */
    private final List<Book> searchResultList = new ArrayList<>();
    private final List<RankTabListBean.ShelvesBean.ContentBean> tagList = new ArrayList<>();
    private View emptyView;
    private FooterViewSearch footerView;
    /**
     * 1-based number of the last page requested, sent as the "page" parameter.
     */
    private int pageNum = 1;
    private ReadingHistoryAdapter recommendAdapter;

    @Override
    public void initView() {
        emptyView = viewBinding.emptyView.getRoot();
        viewBinding.emptyView.textEmptyBtn.setOnClickListener(v -> {
            finish();
        });

        // Pre-fills the box with the name of the first search hint, if there is one.
        ArrayList<ShelfBook> list=DiscoverDao.getInstance().getSearchHint();
        if(!ListUtils.isEmpty(list)){
            viewBinding.editText.setText(list.get(0).getName());
        }

        int statusBarH = ReaderApplication.getInstance().getStatusBarHeight();
        viewBinding.toolbar.setPadding(0, statusBarH, 0, 0);
        setToolBarVisible(false);
        viewBinding.editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        viewBinding.editText.setOnEditorActionListener(this);
        SoftKeyboardUtils.showKeyboard(viewBinding.editText);

        adapter = new BookSearchAdapter(searchResultList);
        // A grid with a span count of 1 lays the results out in a single column.
        viewBinding.searchResultView.setLayoutManager(new GridLayoutManager(this, 1));

        int space = DensityUtil.dip2px(this, 16.0F);
        // 每个条目左右各留出间距
        viewBinding.searchResultView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 16dp (converted to px) on the left and right of each item, with no vertical
                // gap.
                outRect.set(space, 0, space, 0);
            }
        });


        viewBinding.searchResultView.setAdapter(adapter);
        footerView = new FooterViewSearch(this);
        // The footer stays attached. doSearch only toggles its visibility to mark the end of the
        // results.
        adapter.addFooterView(footerView);
        adapter.setOnItemViewOnClickListener(new RecyclerViewOnItemClickListener<Book>() {
            @Override
            public void onClick(int position, Book book) {
                // Opens the reading screen for the tapped book's id.
                ActivityUtils.goReadActivity(SearchActivity.this, book.getId(), "");
            }
        });

        //返回键
        viewBinding.backButton.setOnClickListener(v -> {
            finish();
            ViewExtensionUtils.preventDuplicateClicks(v);
        });

        viewBinding.ivSearch.setOnClickListener(v -> {
            if (newSearch()) {
                ViewExtensionUtils.preventDuplicateClicks(v);
            }
        });

        // Returns the screen to its history state and drops the results, so the next search starts
        // from page 1 with an empty list.
        viewBinding.ivDelete.setOnClickListener(v -> {
            viewBinding.editText.setText("");
            viewBinding.ivDelete.setVisibility(View.GONE);
            viewBinding.ivSearch.setVisibility(View.VISIBLE);
            viewBinding.rlSearchHistory.setVisibility(View.VISIBLE);
            viewBinding.rlResult.setVisibility(View.GONE);
            searchResultList.clear();
            pageNum = 1;
            adapter.notifyDataSetChanged();
            dimiss();
            ViewExtensionUtils.preventDuplicateClicks(v);
        });


        viewBinding.tvHistoryClear.setOnClickListener(v -> {
            TipsDialog dialog = new TipsDialog(this);
            // Runs only after the dialog confirms. initSearchHistory then rebuilds from storage,
            // and if the list is empty it hides the history header, the clear button and the tags.
            dialog.setDeleteOnClickListener(current -> {
                viewBinding.flowLayoutSearchHistory.removeAllViews();
                SearchHistoryService.delSearchHistoryAll();
                initSearchHistory();
            });
            dialog.show();
            ViewExtensionUtils.preventDuplicateClicks(v);
        });

        // The error view's retry runs doSearch with the current pageNum and list. After a page-1
        // failure, pageNum is still 1.
        loadView.setOnRefreshListener(refreshLayout -> {
            loadView.showLoading(true);
            doSearch();
            ViewExtensionUtils.preventDuplicateClicks(loadView);
        });

        viewBinding.refreshableView.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh discards every loaded page and starts again from page 1.
                searchResultList.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                doSearch();

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is increased before the request, so onSuccess and onFail see the number
                // of the page that was just asked for; a failed page lowers it again.
                pageNum++;
                doSearch();
            }
        });
    }

    /**
     * Starts a search for the box's text from page 1, or only shows a toast when the box is empty.
     * Duplicates the empty check in doSearch so the loading view is not shown for an empty query.
     * A new search must clear the list and reset pageNum first, because doSearch appends results
     * to searchResultList. Returns whether a search started.
     */
    private boolean newSearch() {
        if (TextUtils.isEmpty(viewBinding.editText.getText().toString())) {
            ToastUtil.showToast(getResources().getString(R.string.please_input_search_content));
            return false;
        }
        loadView.showLoading(true);
        searchResultList.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        doSearch();
        return true;
    }

    private void doSearch() {
        // The box is read on every call, so refresh and load-more use whatever text it holds now,
        // which can differ from the query behind the pages already shown.
        String queryString = viewBinding.editText.getText().toString();
        viewBinding.emptyLayout.setVisibility(View.GONE);
        SoftKeyboardUtils.hideKeyboard(viewBinding.editText);

        // Returns before any network call when the query is empty, ending a refresh or load-more
        // that asked for it.
        if (TextUtils.isEmpty(queryString)) {
            ToastUtil.showToast(getResources().getString(R.string.please_input_search_content));
            viewBinding.refreshableView.finishRefresh();
            viewBinding.refreshableView.finishLoadMore();
            // Undoes the increment made by load-more, but never lets pageNum go below 1.
            if (pageNum > 1) {
                pageNum--;
            }
            return;
        }
        AppsFlyerPoint.search(queryString);
        // Switches from the history panel to the result panel.
        viewBinding.ivDelete.setVisibility(View.VISIBLE);
        viewBinding.ivSearch.setVisibility(View.GONE);
        viewBinding.rlSearchHistory.setVisibility(View.GONE);
        viewBinding.rlResult.setVisibility(View.VISIBLE);
        // size 10 is also the threshold onSuccess uses to decide whether another page exists.
        Map<String, Object> map = new HashMap<>(16);
        map.put("highlight", 0);
        map.put("queryString", queryString);
        map.put("page", pageNum);
        map.put("size", 10);
        NetModel netModel = new NetModel();
        netModel.doGet(NetApi.ANDROID_URL_SEARCH, map, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                viewBinding.refreshableView.finishRefresh();
                viewBinding.refreshableView.finishLoadMore();
                dimiss();
                boolean success = JsonUtil.getBoolean(jsonObject, "success");
                if (success) {
                    JSONObject jsonData = JsonUtil.getJSONObject(jsonObject, "data");
                    JSONArray jsonArray = JsonUtil.getJSONArray(jsonData, "content");
                    // An empty first page shows the empty layout and returns without changing the
                    // list, the footer or the adapter's query.
                    if (pageNum == 1 && (jsonArray == null || jsonArray.length() == 0)) {
                        //搜索为0
                        viewBinding.emptyLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    viewBinding.emptyLayout.setVisibility(View.GONE);
                    List<Book> bookList = null;
                    try {
                        bookList = JsonUtil.jsonToArrayListBean(jsonArray, Book.class);
                        searchResultList.addAll(bookList);
                        // A page shorter than 10 is treated as the last one. If the final page
                        // holds exactly 10, load-more stays on, and the next page's empty content
                        // gives size 0, which then shows the footer.
                        if (bookList.size() < 10) {
                            //没有更多数据了
                            footerView.setVisibility(View.VISIBLE);
                            viewBinding.refreshableView.setEnableLoadMore(false);
                        } else {
                            footerView.setVisibility(View.GONE);
                            viewBinding.refreshableView.setEnableLoadMore(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // After this notify, every row in the list, including rows from earlier pages,
                    // is highlighted with this query.
                    adapter.setQueryString(queryString);
                    adapter.notifyDataSetChanged();
                }
            }


            @Override
            public void onFail(String msg) {
                viewBinding.refreshableView.finishRefresh();
                viewBinding.refreshableView.finishLoadMore();
                // A first-page failure shows the error view with retry. A later failure undoes the
                // load-more increment, so the next load-more asks for the same page again.
                if (pageNum == 1) {
                    showErrorLayout();
                } else {
                    pageNum--;
                }
                viewBinding.emptyLayout.setVisibility(View.GONE);
                ToastUtil.showToast(msg);
            }
        });
        // Runs for every non-empty query right after the request is issued, whatever its result,
        // and then redraws the tags.
        SearchHistoryService.addOrUpdateSearchHistory(queryString);
        initSearchHistory();
    }


    @Override
    public void initData() {
        getSearchRecommend();
        initSearchHistory();

    }

    @Override
    public ActivitySearchBinding getViewBinding() {
        return ActivitySearchBinding.inflate(getLayoutInflater());
    }


    private void showErrorLayout() {
        loadView.showError();
    }

    /**
     * Rebuilds the tag list from storage on each call. removeAllViews comes first so tags are not
     * added twice.
     */
    private void initSearchHistory() {
        List<SearchHistory> historyDaoList = SearchHistoryService.listSearchHistory();
        viewBinding.flowLayoutSearchHistory.removeAllViews();
        if (historyDaoList.size() == 0) {
            viewBinding.tagTitle.setVisibility(View.GONE);
            viewBinding.tvHistoryClear.setVisibility(View.GONE);
            viewBinding.flowLayoutSearchHistory.setVisibility(View.GONE);
            return;
        }
        viewBinding.tagTitle.setVisibility(View.VISIBLE);
        viewBinding.tvHistoryClear.setVisibility(View.VISIBLE);
        viewBinding.flowLayoutSearchHistory.setVisibility(View.VISIBLE);
        for (int i = 0; i < historyDaoList.size(); i++) {
            View item = LayoutInflater.from(this).inflate(R.layout.search_tag, null);
            TextView tv_history = item.findViewById(R.id.tv_history);
            tv_history.setText(historyDaoList.get(i).getSearchName());
            tv_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the tag into the box and starts a fresh search, which also passes the
                    // query to addOrUpdateSearchHistory again.
                    viewBinding.editText.setText(tv_history.getText().toString());
                    newSearch();
                }
            });
            viewBinding.flowLayoutSearchHistory.addView(item);
        }

    }

    @Override
    public int setToolbarMarginTop() {
        // Status bar height plus 50dp.
        return ReaderApplication.getInstance().getStatusBarHeight() + DensityUtil.dip2px(50);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Consumes only the search action and returns false for others so their default handling
        // runs. The search is skipped if the binding is not yet set.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (viewBinding != null) {
                newSearch();
            }
            return true;
        }
        return false;
    }

    /**
     * Loads the recommended shelf. The title is shown only when content is non-empty, and one
     * adapter instance is set on both recycleShelf and recycleShelf1.
     */
    private void getSearchRecommend() {
        showLoading(true);
        NetModel.getInstance().doGet(NetApi.ANDROID_SEARCH_SHELF, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                dimiss();
                boolean success = JsonUtil.getBoolean(jsonObject, "success");
                if (success) {
                    JSONObject jsonContent = JsonUtil.getJSONObject(jsonObject, "data");
                    if (jsonContent != null) {
                        JSONArray jsonArray = JsonUtil.getJSONArray(jsonContent, "content");
                        if (jsonArray != null&&jsonArray.length()>0) {
                            List<ShelfBook> bookList = null;
                            viewBinding.title.setVisibility(View.VISIBLE);
                            try {
                                bookList = JsonUtil.jsonToArrayListBean(jsonArray, ShelfBook.class);
                                recommendAdapter = new ReadingHistoryAdapter(bookList);
                                viewBinding.recycleShelf.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
                                recommendAdapter.setLike(true);
                                viewBinding.recycleShelf.setAdapter(recommendAdapter);

                                viewBinding.recycleShelf1.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
                                viewBinding.recycleShelf1.setAdapter(recommendAdapter);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // An empty or missing content array hides the title. A missing data
                            // object leaves it unchanged.
                            viewBinding.title.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                dimiss();
                // A failed request hides the title and leaves both shelf lists without an adapter.
                viewBinding.title.setVisibility(View.GONE);
            }
        });
    }
}
