/*
 * Builds the discover home screen: a collapsing app bar whose title fades out as it scrolls, with
 * search and library buttons that appear only once it is fully collapsed, above a tabbed pager
 * whose pages come from a shelf-tab request. refreshData creates the shared NetModel if needed and
 * calls getHomeShelfTab. Its success callback parses the tabs into homeTablist, rebuilds
 * fragmentList and calls initFragmentAdapter, which wires the indicator and pager to those two
 * lists, so both must be filled first. The first load runs from lazyInit, and the load view and
 * empty image start reloads. onDestroyView releases the model, adapter and dialog tied to the
 * view.
 */
package com.calsavan.book.ui.home.discover;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.base.BaseFragment;
import com.calsavan.book.bean.BaseShelf;
import com.calsavan.book.bean.HomeShelfTab;
import com.calsavan.book.bean.NewBookComingBean;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.dao.DiscoverDao;
import com.calsavan.book.dao.MessageEvent;
import com.calsavan.book.databinding.FragmentRootDiscoverBinding;
import com.calsavan.book.dialog.LanguageDialog;
import com.calsavan.book.dialog.NewBookComingDialog;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.util.DensityUtil;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.ListUtils;
import com.calsavan.book.util.ToastUtil;
import com.calsavan.book.view.AppPagerIndicator;
import com.calsavan.book.view.DiscoverShelfTab;
import com.calsavan.book.view.LoadView;
import com.calsavan.book.view.ViewPagerAdapterRecommend;
import com.calsavan.reader.config.ConfigService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiscoverRootFragment extends BaseFragment<FragmentRootDiscoverBinding> {
    private View emptyView;
    private NetModel netModel;
    private final List<BaseShelf> shelfList = new ArrayList<>();
    private LanguageDialog pushBookDialog;
    private NewBookComingDialog newBookComingDialog;
    /**
     * Starts true and is set false only after the new-book dialog has been shown.
     */
    private boolean showNewBookComingDialog = true;
    /**
     * One fragment per entry of homeTablist, in the same order, so a tab position is also a page
     * index.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Replaced as a whole by each successful tab response; the navigator adapter reads it for its
     * count and titles.
     */
    private List<HomeShelfTab> homeTablist = new ArrayList<>();
    private ViewPagerAdapterRecommend adapterRecommend;

    @Override
    protected FragmentRootDiscoverBinding getViewBinding() {
        return FragmentRootDiscoverBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView() {
        // The content is pushed below the status bar by giving the coordinator layout a top margin
        // of that height.
        int statusBarHeight = ReaderApplication.getInstance().getStatusBarHeight();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewBinding.coordinatorLayout.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        emptyView = viewBinding.emptyView.getRoot();
        viewBinding.emptyView.textEmptyNotice.setText(getString(R.string.discover_empty));
        // Retrying from the load view shows its loading state before the tab request is sent
        // again.
        viewBinding.loadView.setOnRefreshListener(new LoadView.OnRefreshListener() {
            @Override
            public void OnClick(int goType) {
                viewBinding.loadView.showLoading(true);
                refreshData(true);
            }
        });
        // Tapping the empty-state image reloads the tabs without first showing the loading view.
        viewBinding.emptyView.ivEmpty.setOnClickListener(v -> refreshData(true));
        viewBinding.emptyView.textEmptyBtn.setVisibility(View.GONE);
        // Ties the indicator to the pager so that swiping pages moves the indicator.
        ViewPagerHelper.bind(viewBinding.tabMagicIndicator, viewBinding.viewPageShelf);

        viewBinding.appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // v is the expanded fraction and alpha is 1.2 times it: with a scroll range of 200
                // and an offset of -50, v is 0.75 and alpha is 0.9; near full expansion alpha can
                // exceed 1.
                float v = 1.0f - (float) Math.abs(verticalOffset) / totalScrollRange;
                float alpha = 1.2f * v;
                // Fully expanded: the title layout is fully opaque, and the search and library
                // buttons are hidden and transparent.
                if (verticalOffset == 0) {
                    viewBinding.tabSearchButton.setVisibility(View.GONE);
                    viewBinding.bookLIb.setVisibility(View.GONE);
                    viewBinding.tabSearchButton.setAlpha(0);
                    viewBinding.bookLIb.setAlpha(0);
                    viewBinding.titleView.setTopLayoutAlpha(1);
                } else if (Math.abs(verticalOffset) >= totalScrollRange) {
                    viewBinding.tabSearchButton.setVisibility(View.VISIBLE);
                    viewBinding.bookLIb.setVisibility(View.VISIBLE);
                    viewBinding.bookLIb.setAlpha(1);
                    viewBinding.tabSearchButton.setAlpha(1);
                    viewBinding.titleView.setTopLayoutAlpha(0);
                } else {
                    viewBinding.titleView.setTopLayoutAlpha(alpha);
                    viewBinding.tabSearchButton.setAlpha(0);
                    viewBinding.bookLIb.setAlpha(0);
                    viewBinding.tabSearchButton.setVisibility(View.GONE);
                    viewBinding.bookLIb.setVisibility(View.GONE);
                }
            }
        });

        viewBinding.tabSearchButton.setOnClickListener(v -> {
            // Taps are ignored while the button is transparent, which matches the expanded and
            // part-way states set in the offset listener.
            if (viewBinding.tabSearchButton.getAlpha() == 0) {
                return;
            }
            ActivityUtils.goSearchActivity(((Activity) context));
        });
        viewBinding.bookLIb.setOnClickListener(v -> {
            ActivityUtils.goBookLibActivity(((Activity) context));
        });

        // The title shows the first stored search hint, if there is one; onMessageEvent refreshes
        // it later.
        ArrayList<ShelfBook> hintList = DiscoverDao.getInstance().getSearchHint();
        if (!ListUtils.isEmpty(hintList)) {
            viewBinding.titleView.setTitle(hintList.get(0).getName());
        }
    }

    /**
     * Sets up the tab indicator and the pager adapter for the current fragments.
     */
    private void initFragmentAdapter() {
        // Every page is kept alive off screen, so switching tabs does not recreate the fragments.
        viewBinding.viewPageShelf.setOffscreenPageLimit(fragmentList.size());
        viewBinding.viewPageShelf.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Callbacks can arrive after the view is destroyed, when the binding is null.
                if (viewBinding == null) {
                    return;
                }
                viewBinding.viewPageShelf.setCurrentItem(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return homeTablist.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {

                // Each tab title is built from the tab data at the same position as its page.
                DiscoverShelfTab tabTitleView = new DiscoverShelfTab(context, homeTablist.get(position));
                tabTitleView.setOnClickListener(v -> {
                    if (viewBinding == null) {
                        return;
                    }
                    // A tab tap selects the matching page, since fragmentList follows homeTablist
                    // order.
                    viewBinding.viewPageShelf.setCurrentItem(position);
                    if (ListUtils.isEmpty(fragmentList)) {
                        return;
                    }
                    boolean isHiot = (fragmentList.get(position) instanceof DiscoverFragment);
                });
                return tabTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                AppPagerIndicator indicator = new AppPagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width given, 19 dp here, instead
                // of the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtil.dip2px(19));
                indicator.setLineHeight(DensityUtil.dip2px(2));
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.black));
                return indicator;
            }
        });
        viewBinding.tabMagicIndicator.setNavigator(commonNavigator);

        // The pager adapter is created once per view; later loads hand the same list to it and ask
        // it to redraw, so pages follow the latest tab response.
        if (adapterRecommend == null) {
            adapterRecommend = new ViewPagerAdapterRecommend(getChildFragmentManager(), fragmentList);
            viewBinding.viewPageShelf.setAdapter(adapterRecommend);
        } else {
           adapterRecommend.fragments = fragmentList;
            adapterRecommend.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyInit() {
        // Loads the tabs the first time the fragment becomes visible.
        refreshData(true);
        if (!showNewBookComingDialog) {
            boolean firstTime = isDayFirstStart();
            if (firstTime) {
            }
        }
    }
    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only search-hint updates matter here; the title takes the first hint again.
        if (messageEvent.type == MessageEvent.BOOK_SEARCH_RECOMMEND) {
            ArrayList<ShelfBook> hintList = DiscoverDao.getInstance().getSearchHint();
            if (!ListUtils.isEmpty(hintList)) {
                viewBinding.titleView.setTitle(hintList.get(0).getName());
            }
        }
    }

    /**
     * Loads the shelf tabs and builds one fragment per tab.
     */
    public void getHomeShelfTab(boolean showLoadView) {
        HashMap<String, Object> params = new HashMap<>();
        netModel.doGet(NetApi.ANDROID_URL_HOME_SHELF_TAB, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // A response with success false shows the server's message as a toast and leaves
                // the current pages unchanged.
                boolean success = JsonUtil.getBoolean(data, "success");
                if (success) {
                    String message = JsonUtil.getString(data, "message");
                    JSONArray array = JsonUtil.getJSONArray(data, "data");

                    try {
                        // Any parse failure, or a failure in the view updates that follow, lands
                        // in the catch block, which shows the empty state of the load view.
                        homeTablist = JsonUtil.jsonToArrayListBean(array, HomeShelfTab.class);
                        viewBinding.loadView.dimiss();
                        // An empty tab list shows the empty view and returns before fragmentList
                        // is cleared, so the earlier pages stay.
                        if (ListUtils.isEmpty(homeTablist)) {
                            showEmptyView(true);
                            return;
                        }
                        fragmentList.clear();
                        for (int i = 0; i < homeTablist.size(); i++) {
                            // layoutType 1 gives a RecommendFragment and any other value a
                            // DiscoverFragment; for types [1, 2, 1] the pages are Recommend,
                            // Discover, Recommend, each given its tab id as pageId.
                            if (homeTablist.get(i).layoutType == 1) {
                                RecommendFragment recommendFragment = new RecommendFragment();
                                recommendFragment.pageId = homeTablist.get(i).getId();
                                fragmentList.add(recommendFragment);
                            } else {
                                DiscoverFragment discoverFragment = new DiscoverFragment();
                                discoverFragment.pageId = homeTablist.get(i).getId();
                                fragmentList.add(discoverFragment);
                            }
                        }
                        initFragmentAdapter();
                        // With a single page the indicator row is hidden; an empty list has
                        // already returned above.
                        if (fragmentList.size() <= 1) {
                            viewBinding.indecatorLayout.setVisibility(View.GONE);
                        } else {
                            viewBinding.indecatorLayout.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        viewBinding.loadView.showEmpty();
                        return;
                    }
                } else {
                    viewBinding.loadView.dimiss();
                    String message = JsonUtil.getString(data, "message");
                    ToastUtil.showToast(message);
                }
            }

            @Override
            public void onFail(String message) {
                // A failed request shows the load view's error state, whose retry calls
                // refreshData again.
                viewBinding.loadView.showError();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // netModel is kept across refreshes and destroyed together with the view, which cancels
        // its requests; the next refresh reuses it, as destroy leaves a model usable.
        if (netModel != null) {
            netModel.destroy();
        }
        // The next view's pager gets a new adapter.
        adapterRecommend = null;
        // The dialog is dismissed with the view so it does not outlive its screen.
        if (newBookComingDialog != null) {
            newBookComingDialog.dismiss();
        }
    }
    public void refreshData(boolean showLoadView) {
        // The model is created on first use and reused by later refreshes.
        if (netModel == null) {
            netModel = new NetModel();
        }
        getHomeShelfTab(showLoadView);
    }

    public void showEmptyView(boolean isShow) {
        if (emptyView != null) {
            emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * new book coming list
     */
    private void getNewBookComingList() {
        HashMap<String, Object> params = new HashMap<>(16);
        // This request uses its own NetModel, separate from the field, so onDestroyView does not
        // destroy it.
        NetModel bookComingModel = new NetModel();
        bookComingModel.doGet(NetApi.ANDROID_URL_GET_SUBSCRIBE_BOOK, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                Gson gson = new Gson();
                // The whole response is mapped to NewBookComingBean with Gson, whatever its
                // success flag.
                NewBookComingBean bookComingBean = gson.fromJson(data.toString(), NewBookComingBean.class);
                // Any dialog already showing is dismissed first, so at most one is open even when
                // the new response has no books.
                if (newBookComingDialog != null) {
                    newBookComingDialog.dismiss();
                }
                if (bookComingBean == null) {
                    return;
                }
                // The dialog is only created when the response carries at least one book.
                if ((bookComingBean.getData() == null) || bookComingBean.getData().size() == 0) {
                    return;
                }
                newBookComingDialog = new NewBookComingDialog(context, R.style.WipeCacheDialog, bookComingBean);
                newBookComingDialog.setNewBookComingBean(bookComingBean);
                newBookComingDialog.show();
                showNewBookComingDialog = false;
            }

            @Override
            public void onFail(String message) {

            }

        });

    }

    /**
     * Returns true on the first call of the current day and remembers the time.
     */
    private boolean isDayFirstStart() {
        long lastTime = ConfigService.getLongValue("config_get_day_first_time");
        // Local time is rounded down to a whole day and shifted back by the zone offset, which
        // gives the start of the local day in epoch milliseconds.
        long now = System.currentTimeMillis();
        long offset = TimeZone.getDefault().getOffset(now);
        // For UTC+8, offset is 28,800,000; with now at 100,000,000, now plus offset is
        // 128,800,000, which rounds down to 86,400,000, and subtracting the offset gives
        // 57,600,000, the local midnight.
        long curDay = ((now + offset) / DateUtils.DAY_IN_MILLIS) * DateUtils.DAY_IN_MILLIS - offset;
        // A stored value of 0 counts as never started; any time before today's local midnight also
        // counts as a new day.
        if (lastTime == 0 || lastTime < curDay) {
            // The current time is stored, not curDay, so every later call on the same local day
            // returns false.
            ConfigService.saveValue("config_get_day_first_time", System.currentTimeMillis());
            return true;
        }
        return false;
    }

}
