/*
 * Shows a discover page of book shelves as a pull-to-refresh list, filled by a GET request for the
 * home shelf list of pageId. refreshData is the single entry point, used by lazy init, the error
 * view's retry, pull-to-refresh and the empty view's image; it creates the network model on first
 * use and then calls getBookList. The response is rebuilt into shelfList, with each run of
 * Layout_60 shelves grouped under one ranking header. That list is turned into adapters by
 * ViewAdapterCreator, which replace everything in the DelegateAdapter. Item clicks open the
 * reader, the ranking screen or a shelf's more screen.
 */
package com.calsavan.book.ui.home.discover;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calsavan.book.R;
import com.calsavan.book.adapter.discover.ViewAdapterCreator;
import com.calsavan.book.base.BaseFragment;
import com.calsavan.book.bean.BaseShelf;
import com.calsavan.book.bean.Book;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.dao.MessageEvent;
import com.calsavan.book.databinding.FragmentDiscoverBinding;
import com.calsavan.book.listener.OnShelfViewClickListener;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.ListUtils;
import com.calsavan.book.util.ToastUtil;
import com.calsavan.book.view.LoadView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 * 类描述：Discover界面
 */
public class DiscoverFragment extends BaseFragment<FragmentDiscoverBinding> {

    /**
     * Null until refreshData first runs; getBookList relies on that call order.
     */
    private NetModel netModel;

    /**
     * Sent as the "pageId" request parameter; it stays an empty string unless a caller assigns it
     * before loading.
     */
    public String pageId = "";
    private View emptyView;
    /**
     * Rebuilt only after a successful response, so a failed request leaves the previous shelves
     * and adapters in place.
     */
    private final List<BaseShelf> shelfList = new ArrayList<>();

    private DelegateAdapter delegateAdapter;
    private ViewAdapterCreator viewAdapterCreator;

    @Override
    protected FragmentDiscoverBinding getViewBinding() {
        return FragmentDiscoverBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView() {
        // Kept so showEmptyView can toggle it; before this assignment showEmptyView does nothing.
        emptyView = viewBinding.emptyView.getRoot();
        viewBinding.emptyView.textEmptyNotice.setText(getString(R.string.discover_empty));

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        viewBinding.discoverList.setLayoutManager(layoutManager);
        //方便同一的管理ViewType
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        viewBinding.discoverList.setAdapter(delegateAdapter);
        // The adapters built later by createAdapters send their clicks to this listener.
        viewAdapterCreator = new ViewAdapterCreator(context, new OnShelfViewClickListener() {
            @Override
            public void onBookItemClick(final ShelfBook shelfBook) {
                // Null items and default placeholder items open nothing; otherwise the reader
                // opens with the book id, but only when the item carries a book.
                if (shelfBook == null) {
                    return;
                }
                if (shelfBook.isDefault()) {
                    return;
                }
                Book book = shelfBook.getBook();
                shelfBook.getUrlType();
                shelfBook.getUrl();
                if (book != null) {
                    ActivityUtils.goReadActivity((Activity) context, book.getId(), "");
                }

            }

            @Override
            public void onItemMoreClick(BaseShelf item) {
                // A Layout_60 shelf (the grouped ranking header) opens the ranking screen; any
                // other shelf opens its more screen with its id and name.
                if (ViewAdapterCreator.EnumShelfLayoutType.getEnum(item.layoutId) == ViewAdapterCreator.EnumShelfLayoutType.Layout_60) {
                    //榜单点击
                    ActivityUtils.goRankActivity((Activity) context);
                } else {
                    //更多点击
                    ActivityUtils.goShelfMoreActivity((Activity) context, item.id, item.name, 0);
                }
            }
        });
        viewBinding.loadView.setOnRefreshListener(new LoadView.OnRefreshListener() {

            @Override
            public void OnClick(int id) {
                // The error view's retry path, which shows the overlay before reloading.
                viewBinding.loadView.showLoading();
                refreshData(true);
            }

        });
        // Only pull-down refresh is offered; the whole list is reloaded each time, with no paging.
        viewBinding.refreshableView.setEnableLoadMore(false);
        viewBinding.refreshableView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // false keeps the full-screen loading view hidden, so the refresh header shows
                // progress until finishRefresh runs in either callback.
                refreshData(false);
            }
        });

        viewBinding.emptyView.ivEmpty.setOnClickListener(view -> {

            refreshData(true);
        });
        viewBinding.emptyView.textEmptyBtn.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyInit() {
        // The first load runs when the fragment is lazily initialised, with the loading overlay.
        refreshData(true);
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        int type = messageEvent.type;
    }

    private void getBookList(boolean isLoading) {
        // Only callers that pass true show the overlay; pull-to-refresh passes false.
        if (isLoading) {
            viewBinding.loadView.showLoading();
        }
        Map<String, Object> params = new HashMap<>(16);
        params.put("pageId", pageId);
        // The request is made on the netModel field, so onDestroyView cancels it with the view.
        netModel.doGet(NetApi.ANDROID_URL_HOME_SHELF_LIST, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // Both callbacks end the pull-to-refresh animation and hide the overlay first,
                // whatever the result.
                viewBinding.refreshableView.finishRefresh();
                viewBinding.loadView.dimiss();
                boolean success = JsonUtil.getBoolean(response, "success");
                if (success) {
                    JSONObject data = JsonUtil.getJSONObject(response, "data");
                    JSONArray shelves = JsonUtil.getJSONArray(data, "shelves");
                    shelfList.clear();
                    //为提升同类型布局的item
                    List<ShelfBook> headers = new ArrayList<>();
                    // Each run of consecutive Layout_60 shelves is merged into one header shelf, titled
                    // with the ranking string and carrying the id of the run's last non-empty Layout_60
                    // shelf; each source shelf becomes one ShelfBook group inside its list.
                    BaseShelf headerShelf = new BaseShelf();
                    // For layouts [60 A with books, 60 B empty, 10 C, 60 D with books], the result
                    // is a ranking header with id A holding group A, then shelf C, then a ranking
                    // header with id D holding group D. B adds nothing, and a run whose Layout_60
                    // shelves are all empty adds no header.
                    for (int i = 0; i < shelves.length(); i++) {
                        JSONObject shelfJs = JsonUtil.getJSONObject(shelves, i);
                        String name = JsonUtil.getString(shelfJs, "name");
                        String id = JsonUtil.getString(shelfJs, "id");
                        int layoutId = JsonUtil.getInt(shelfJs, "layoutId");
                        JSONArray content = JsonUtil.getJSONArray(shelfJs, "content");
                        List<ShelfBook> books = praseShelfBook(content);
                        // 6.0布局
                        if (layoutId == ViewAdapterCreator.EnumShelfLayoutType.Layout_60.getValue()) {
                            if (!ListUtils.isEmpty(books)) {
                                headerShelf.name = getString(R.string.str_ranking);
                                headerShelf.layoutId = layoutId;
                                headerShelf.id = id;

                                ShelfBook group = new ShelfBook();
                                group.setName(name);
                                group.setShelfId(id);
                                group.list = books;
                                headers.add(group);
                            }
                            // Flush when the last shelf is Layout_60, even an empty one, since no
                            // later non-60 shelf will trigger the flush below.
                            if (i == shelves.length() - 1 && !ListUtils.isEmpty(headers)) {
                                // For [60 A with books, 60 B empty] at the end of the list, this
                                // flush at B emits the header with id A holding group A.
                                headerShelf.list = new ArrayList<>(headers);
                                shelfList.add(headerShelf);
                                headers.clear();
                            }
                        } else {
                            // 先看 有没有需要装饰的headers
                            if (!ListUtils.isEmpty(headers)) {
                                // The list is copied because headers is cleared right after; a
                                // new headerShelf takes the next Layout_60 run.
                                headerShelf.list = new ArrayList<>(headers);
                                shelfList.add(headerShelf);
                                //清空
                                headers.clear();
                                headerShelf = new BaseShelf();
                            }
                            // Shelves that are not Layout_60 are kept one-to-one and in response
                            // order, even when books is empty.
                            BaseShelf baseShelf = new BaseShelf();
                            baseShelf.name = name;
                            baseShelf.id = id;
                            baseShelf.layoutId = layoutId;
                            baseShelf.list = books;
                            shelfList.add(baseShelf);
                        }
                    }
                    // Clearing and then adding replaces every previous adapter, so the list shows
                    // only this response.
                    List<DelegateAdapter.Adapter> adapters = viewAdapterCreator.createAdapters(shelfList);
                    delegateAdapter.clear();
                    delegateAdapter.addAdapters(adapters);
                    delegateAdapter.notifyDataSetChanged();

                    //当列表为空
                    if (delegateAdapter.getAdaptersCount() == 0) {
                        showEmptyView(View.VISIBLE);
                    } else {
                        showEmptyView(View.GONE);
                    }
                } else {
                    //当列表为空
                    if (delegateAdapter.getAdaptersCount() == 0) {
                        // A response with success false shows the error view only when nothing is
                        // displayed yet; otherwise the old shelves stay with no notice.
                        viewBinding.loadView.showError();
                    }
                }
            }


            @Override
            public void onFail(String message) {
                viewBinding.refreshableView.finishRefresh();
                viewBinding.loadView.dimiss();
                //当列表为空
                if (delegateAdapter.getAdaptersCount() == 0) {
                    // When the list is empty, a failure shows the error view, whose retry reloads.
                    // If content is already shown, it is kept and the message is toasted; "" +
                    // turns a null message into the text null.
                    viewBinding.loadView.showError();
                } else {
                    ToastUtil.showToast("" + message);
                }
            }
        });
    }

    /**
     * Converts each element of a shelf's content array into a ShelfBook through
     * JsonUtil.jsonToBean, in array order, one entry per element, so an empty array gives an empty
     * list.
     */
    private List<ShelfBook> praseShelfBook(JSONArray arr) {
        List<ShelfBook> books = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject js = JsonUtil.getJSONObject(arr, i);
            ShelfBook book = JsonUtil.jsonToBean(js, ShelfBook.class);
            books.add(book);
        }
        return books;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This guard is needed because the model exists only once refreshData has run; a view
        // destroyed before the first load has none.
        if (netModel != null) {
            netModel.destroy();
        }
    }


    /**
     * Public so other code can trigger a reload; isLoading chooses between the full-screen loading
     * view and a silent refresh.
     */
    public void refreshData(boolean isLoading) {
        // Creates the model lazily; onDestroyView destroys it, which cancels a request in flight.
        if (netModel == null) {
            netModel = new NetModel();
        }
        getBookList(isLoading);
    }

    public void showEmptyView(int visibility) {
        // emptyView is null until initView assigns it, and in that case the call does nothing.
        if (null != emptyView) {
            emptyView.setVisibility(visibility);
        }
    }

}
