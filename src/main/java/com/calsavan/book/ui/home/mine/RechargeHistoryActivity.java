/*
 * Lists the user's recharge records page by page in a pull-to-refresh list. getRechargeHistory
 * requests the page in pageNo with pageSize rows and appends the returned items to listData, which
 * the adapter shows. A refresh resets pageNo to 1, and load-more advances it. When the server
 * reports no next page, load-more is switched off until the next refresh turns it back on. An
 * empty first page shows the empty placeholder.
 */
package com.calsavan.book.ui.home.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calsavan.book.R;
import com.calsavan.book.adapter.RechargeHistoryAdapter;
import com.calsavan.book.base.BaseFragmentActivity;
import com.calsavan.book.databinding.ActivityRechargeHistoryBinding;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class RechargeHistoryActivity extends BaseFragmentActivity<ActivityRechargeHistoryBinding> {

    private RechargeHistoryAdapter adapter;

    private final List<JSONObject> listData = new ArrayList<>();

    /**
     * 1-based page index of the most recent request; pageSize stays at 10 rows per page.
     */
    private int pageNo = 1;
    private final int pageSize = 10;
    @Override
    public void initView() {
        setTitle(getString(R.string.str_recharge_history));
        adapter = new RechargeHistoryAdapter(listData);
        viewBinding.recycleContent.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recycleContent.setAdapter(adapter);
        // Load-more fires on its own as the list nears its end.
        viewBinding.refreshLayout.setEnableAutoLoadMore(true);
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared before the new first page arrives, and the stale rows vanish
                // at once.
                listData.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                getRechargeHistory();
                // Turns load-more back on, since reaching the last page in the earlier pass may
                // have switched it off.
                viewBinding.refreshLayout.setEnableLoadMore(true);
            }
        });
        viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is incremented before the request and rolled back if the
                // request fails.
                pageNo ++;
                getRechargeHistory();
            }
        });
    }

    @Override
    public void initData() {
        getRechargeHistory();
    }

    @Override
    public ActivityRechargeHistoryBinding getViewBinding() {
        return ActivityRechargeHistoryBinding.inflate(layoutInflater);
    }

    /**
     * Appends one page of history items; both refresh and load-more indicators are finished on
     * every answer.
     */
    private void getRechargeHistory() {
        HashMap<String, Object> map = new HashMap<>(16);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        NetModel netModel = new NetModel();
        netModel.doGet(NetApi.ANDROID_URL_RECHARGE_HISTORY,map,new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                viewBinding.refreshLayout.finishRefresh();
                viewBinding.refreshLayout.finishLoadMore();
                // A false success flag shows the server's message and leaves the list untouched;
                // pageNo is not rolled back here, unlike in onFail.
                boolean success = JsonUtil.getBoolean(response, "success");
                String message = JsonUtil.getString(response, "message");
                if (success) {
                    JSONObject data = JsonUtil.getJSONObject(response, "data");
                    //有没有下一条数据
                    boolean hasNextPage = JsonUtil.getBoolean(data, "hasNextPage");
                    JSONArray array = JsonUtil.getJSONArray(data, "items");
                    // Items are appended to the rows already loaded. An empty answer on a later
                    // page changes nothing, while on page 1 it shows the placeholder.
                    if (array != null && array.length() != 0) {
                        showEmptyView(View.GONE);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject item = JsonUtil.getJSONObject(array, i);
                            listData.add(item);
                        }
                    } else if (pageNo == 1) {
                        //没有充值记录
                        showEmptyView(View.VISIBLE);
                    }
                    // Once this is off, no further load-more requests fire until a refresh.
                    if (!hasNextPage) {
                        viewBinding.refreshLayout.setEnableLoadMore(false);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(message);
                }
            }

            @Override
            public void onFail(String msg) {
                // Page 1 is never decremented. A failed load of page 3 sets pageNo back to 2, so
                // the next load-more asks for page 3 again.
                if (pageNo > 1) {
                    pageNo--;
                }
                ToastUtil.showToast(msg);
                viewBinding.refreshLayout.finishRefresh();
                viewBinding.refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Any value other than View.VISIBLE hides the placeholder through dimiss.
     */
    public void showEmptyView(int visibility) {
        if (visibility == View.VISIBLE) {
            showEmpty(R.drawable.img_empty_default, getResources().getString(R.string.recharge_history_empty));
        } else {
            dimiss();
        }
    }
}
