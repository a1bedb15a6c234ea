/*
 * Shows a paged list of the user's vouchers, fetched from the shell-list endpoint into listData,
 * the list the adapter was built on. New rows appear only after notifyDataSetChanged. initData
 * loads page 1, and pull-to-refresh clears the list and restarts at page 1. Load-more advances
 * pageNo before calling getShellList, which appends whatever items arrive. When the server reports
 * no next page, a footer view is shown and load-more is switched off until the next refresh turns
 * it back on.
 */
package com.calsavan.book.ui.home.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavan.book.R;
import com.calsavan.book.adapter.BalanceListAdapter;
import com.calsavan.book.base.BaseFragmentActivity;
import com.calsavan.book.databinding.ActivityBalanceListBinding;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BalanceListActivity extends BaseFragmentActivity<ActivityBalanceListBinding> {
    BalanceListAdapter adapter;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * This list is shared with the adapter and is only cleared and appended in place, never
     * replaced, so the adapter keeps seeing the same list.
     */
    List<JSONObject> listData = new ArrayList<>();
    /**
     * The 1-based page number is sent as pageNum together with pageSize (10).
     */
    int pageNo = 1;
    int pageSize = 10;

    private NetModel netModel;

    View footView;

    @Override
    public ActivityBalanceListBinding getViewBinding() {
         return ActivityBalanceListBinding.inflate(layoutInflater);
    }
    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.my_vouchers));
        smartRefreshLayout = viewBinding.refreshableView;
        recyclerView = viewBinding.recycleList;
        adapter = new BalanceListAdapter(listData);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // This must run after the adapter is created, because the footer is attached to that
        // adapter.
        initFootView();
        smartRefreshLayout.setEnableAutoLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                listData.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                getShellList();
                // Load-more is turned back on here because the last-page branch in getShellList
                // turns it off.
                smartRefreshLayout.setEnableLoadMore(true);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo is advanced before the request and rolled back if it fails, so the next
                // load-more asks for the same page again.
                pageNo++;
                getShellList();
            }
        });
    }

    @Override
    public void initData() {
        getShellList();
    }

    private void getShellList() {
        // One NetModel is created on first use and reused for every later page.
        if (netModel == null) {
            netModel = new NetModel();
        }
        Map<String, Object> params = new HashMap<>(16);
        params.put("pageNum", pageNo);
        params.put("pageSize", pageSize);
        netModel.doGet(NetApi.ANDROID_URL_SHELL_LIST, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                // Both the refresh and the load-more indicators are ended here, so the same
                // callback serves either gesture.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                boolean success = JsonUtil.getBoolean(object, "success");
                String message = JsonUtil.getString(object, "message");
                if (success) {
                    JSONObject data = JsonUtil.getJSONObject(object, "data");
                    boolean nextPage = JsonUtil.getBoolean(data, "hasNextPage");
                    // On the last page the footer appears and further load-more is blocked;
                    // otherwise the footer is hidden again.
                    if (!nextPage) {
                        footView.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        footView.setVisibility(View.GONE);
                    }
                    JSONArray jsonArray = JsonUtil.getJSONArray(data, "items");
                    // A missing items array adds nothing, but the adapter is still refreshed
                    // below.
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(jsonArray, i);
                            listData.add(jsonObject);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(message);
                }
            }

            @Override
            public void onFail(String msg) {
                // Page 1 is never decremented, so pageNo stays at least 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                ToastUtil.showToast(msg);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    private void initFootView() {
        footView = View.inflate(this, R.layout.list_foot_view, null);
        adapter.addFooterView(footView);
    }
}
