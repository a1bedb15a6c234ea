/*
 * Shows the user's consumption records as a paged list, loaded from the recharge-history endpoint
 * with a page size of 10 into listData, which the adapter displays. A loading overlay covers the
 * first request. The outcome of that request decides whether the overlay turns into the empty view
 * or an error view with retry, or is removed. Pull-to-refresh and the overlay's retry both restart
 * at page 1 with load-more re-enabled. Load-more advances pageNo and appends the next page's
 * items.
 */
package com.calsavan.book.ui.home.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calsavan.book.R;
import com.calsavan.book.adapter.ConsumeHistoryAdapter;
import com.calsavan.book.base.BaseFragmentActivity;
import com.calsavan.book.databinding.ActivityConsumptionHistoryBinding;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConsumptionHistoryActivity extends BaseFragmentActivity<ActivityConsumptionHistoryBinding> {

    /**
     * This list is final and shared with the adapter, so every change happens in place and needs
     * notifyDataSetChanged to show.
     */
    private final List<JSONObject> listData = new ArrayList<>();

    private int pageNo = 1;

    private final int pageSize = 10;

    private ConsumeHistoryAdapter adapter;

    @Override
    public void initView() {
        setTitle(getString(R.string.consumption_history));

        adapter = new ConsumeHistoryAdapter(listData);
        viewBinding.recycleContent.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recycleContent.setAdapter(adapter);
        viewBinding.refreshLayout.setEnableAutoLoadMore(true);
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                listData.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                getConsumeHistory();
                viewBinding.refreshLayout.setEnableLoadMore(true);
            }
        });
        viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                getConsumeHistory();
            }
        });
        // Retry from the error overlay does the same reset as pull-to-refresh, but shows the
        // loading overlay while the request runs.
        loadView.setOnRefreshListener(v -> {
            showLoading();
            listData.clear();
            pageNo = 1;
            getConsumeHistory();
            viewBinding.refreshLayout.setEnableLoadMore(true);
        });
    }

    @Override
    public void initData() {
        showLoading();
        getConsumeHistory();
    }

    @Override
    public ActivityConsumptionHistoryBinding getViewBinding() {
        return ActivityConsumptionHistoryBinding.inflate(layoutInflater);
    }
    private void initFootView() {

    }

    private void getConsumeHistory() {
        Map<String, Object> params = new HashMap<>(16);
        // The page number goes out under the key pageNo, with pageSize fixed at 10.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        new NetModel().doGet(NetApi.ANDROID_URL_RECHARGE_HISTORY, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                viewBinding.refreshLayout.finishRefresh();
                viewBinding.refreshLayout.finishLoadMore();
                if (JsonUtil.getBoolean(object, "success")) {
                    JSONObject data = JsonUtil.getJSONObject(object, "data");
                    boolean hasNext = JsonUtil.getBoolean(data, "hasNextPage");
                    JSONArray items = JsonUtil.getJSONArray(data, "items");
                    // An empty result shows the empty view only on page 1; an empty later page
                    // leaves the rows already loaded on screen.
                    if (items == null || items.length() == 0) {
                        if (pageNo == 1) {
                            showEmptyView(View.VISIBLE);
                        }
                    } else {
                        // Any non-empty page goes through showEmptyView(GONE), which calls
                        // dimiss().
                        showEmptyView(View.GONE);
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject it = JsonUtil.getJSONObject(items, i);
                            listData.add(it);
                        }
                    }
                    // Load-more stays off after the last page until a refresh or retry turns it
                    // back on. For example, a first page with hasNextPage false blocks further
                    // loads at once.
                    if (!hasNext) {
                        viewBinding.refreshLayout.setEnableLoadMore(false);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(JsonUtil.getString(object, "message"));
                    // A server-side refusal is handled like a network failure for the overlay:
                    // page 1 gets the error view, and later pages only drop the overlay.
                    if (pageNo == 1) {
                        loadView.showError();
                    } else {
                        loadView.dimiss();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.showToast(msg);
                // A failure on page 1 shows the retry error view; a failed later page only removes
                // the overlay so loaded rows stay visible, and is asked for again by the next
                // load-more.
                if (pageNo == 1) {
                    loadView.showError();
                } else {
                    loadView.dimiss();
                    pageNo--;
                }
                viewBinding.refreshLayout.finishRefresh();
                viewBinding.refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Any value other than View.VISIBLE, such as View.GONE, goes to the dimiss() branch.
     */
    public void showEmptyView(int visibility) {
        if (visibility == View.VISIBLE) {
            showEmpty(R.drawable.img_empty_default, getResources().getString(R.string.consumption_history_empty));
        } else {
            dimiss();
        }
    }
}
