/*
 * Lists the user's reading history from one server request for page 1 with up to 500 items. The
 * request runs on each resume, on pull-to-refresh and from the load view's retry. A successful
 * response is parsed with Gson into ShelfBook objects, which replace the contents of shelfList,
 * the list the adapter was built on, and the raw response is cached under the history URL.
 * Load-more is switched off, since everything arrives in that one page.
 */
package com.calsavan.book.ui.home.mine;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calsavan.book.R;
import com.calsavan.book.adapter.ReadingHistoryAdapter;
import com.calsavan.book.base.BaseFragmentActivity;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.databinding.ActivityReadingHistoryBinding;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.util.DensityUtil;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.ListUtils;
import com.calsavan.book.util.cache.StringHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReadingHistoryActivity extends BaseFragmentActivity<ActivityReadingHistoryBinding> {
    private static final String TAG = "ReadingHistoryActivity";
    private final int pageNum = 1;
    /**
     * Only one page of 500 is ever requested, and pull-up loading is disabled in initView to
     * match.
     */
    private final int pageSize = 500;
    /**
     * Shared with the adapter; it is cleared and refilled in place so the adapter keeps holding
     * the same list.
     */
    private final List<ShelfBook> shelfList = new ArrayList<>();
    private ReadingHistoryAdapter adapter;

    @Override
    public void initData() {

    }

    @Override
    public int setToolbarMarginBootom() {
        return DensityUtil.dip2px(10);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.reading_history));

        setTopBackground(R.drawable.img_home_bg, 375, 116);

        viewBinding.refreshableView.setEnableLoadMore(false);
        viewBinding.refreshableView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getReadHistory(false);
            }
        });

        adapter = new ReadingHistoryAdapter(shelfList);
        viewBinding.recycleShelf.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recycleShelf.setAdapter(adapter);
        viewBinding.loadView.setOnRefreshListener(v -> {
            getReadHistory(false);
        });

        viewBinding.loadView.setOnRefreshListener(v -> {
            getReadHistory(true);
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shows the loading state before each fetch; onSuccess dismisses it and onFail switches it
        // to the error view.
        viewBinding.loadView.showLoading();
        getReadHistory(true);
    }

    @Override
    public ActivityReadingHistoryBinding getViewBinding() {
        return ActivityReadingHistoryBinding.inflate(getLayoutInflater());
    }

    private void getReadHistory(boolean isCache) {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", pageNum);
        param.put("pageSize", pageSize);

        NetModel model = new NetModel();
        model.doGet(NetApi.ANDROID_URL_READ_HISTORY, param, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                viewBinding.loadView.dimiss();
                // Both refresh and load-more are finished, so whichever indicator started is
                // stopped.
                viewBinding.refreshableView.finishRefresh();
                viewBinding.refreshableView.finishLoadMore();
                databackOfShelf(data);
            }

            @Override
            public void onFail(String message) {
                viewBinding.loadView.showError();
                viewBinding.refreshableView.finishRefresh();
                viewBinding.refreshableView.finishLoadMore();
            }
        });
    }

    private void databackOfShelf(JSONObject jsonObject) {
        boolean isSuccess = JsonUtil.getBoolean(jsonObject, "success");
        // data and items are read before the success check, but the parsed list is used only when
        // success is true.
        JSONObject data = JsonUtil.getJSONObject(jsonObject, "data");
        JSONArray array = JsonUtil.getJSONArray(data, "items");
        if (isSuccess) {
            try {
                Gson gson = new Gson();
                List<ShelfBook> shelfBooks = gson.fromJson(String.valueOf(array), new TypeToken<List<ShelfBook>>() {}.getType());
                // An empty list shows the empty view and leaves shelfList and the cache as they
                // were.
                if (ListUtils.isEmpty(shelfBooks)) {
                    showEmptyView(true);
                } else {
                    // Caches the whole response, not only the items, keyed by the history URL.
                    StringHelper.saveCacheString(jsonObject.toString(), NetApi.ANDROID_URL_READ_HISTORY);
                    shelfList.clear();
                    shelfList.addAll(shelfBooks);
                    // The adapter sees the new rows because it was built on this same list object.
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
            }
        } else {
            viewBinding.loadView.showError();
        }
    }

    public void showEmptyView(boolean isBlank) {
        if (isBlank) {
            viewBinding.loadView.showEmpty();
        } else {
            viewBinding.loadView.dimiss();
        }
    }
}
