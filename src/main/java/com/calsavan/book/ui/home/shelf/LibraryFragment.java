/*
 * Hosts a one-page ViewPager holding a BookShelfFragment, with a MagicIndicator tab strip bound to
 * it, and shows the first search-hint book's name in the recommend view on resume and on a
 * BOOK_SEARCH_RECOMMEND event. Edit mode is set from outside through setEditStatus, which forwards
 * it to the shelf fragment, stops pager scrolling and sets the flag that makes tab clicks and page
 * selection return early. deleteSelectedBooks only forwards to the shelf fragment, so both calls
 * do nothing for the shelf until initView has created it.
 */
package com.calsavan.book.ui.home.shelf;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.base.BaseFragment;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.dao.DiscoverDao;
import com.calsavan.book.dao.MessageEvent;
import com.calsavan.book.databinding.FragmentLibraryBinding;
import com.calsavan.book.util.DensityUtil;
import com.calsavan.book.util.ListUtils;
import com.calsavan.book.view.ShelfTab;
import com.calsavan.book.view.ViewPagerAdapterRecommend;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class LibraryFragment extends BaseFragment<FragmentLibraryBinding> {
    /**
     * titleList and fragmentList are index-aligned: the navigator counts pages from titleList and
     * the pager adapter from fragmentList, so title i labels page i.
     */
    private final List<String> titleList = new ArrayList<>();
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Written only by setEditStatus and read by the tab click handler and onPageSelected to ignore
     * page changes while editing.
     */
    private boolean editStatus;
    /**
     * Created in initView and null-checked before each forward, so calls that come before initView
     * skip the shelf.
     */
    private BookShelfFragment bookShelfFragment;
    private boolean isSelectedAll;

    @Override
    protected FragmentLibraryBinding getViewBinding() {
        return FragmentLibraryBinding.inflate(layoutInflater);
    }

    @Override
    public void initListener() {
        super.initListener();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The hint list may be null or empty; only the name of its first element is shown.
        ArrayList<ShelfBook> shelfBooks = DiscoverDao.getInstance().getSearchHint();
        if (!ListUtils.isEmpty(shelfBooks))
            viewBinding.viewShelfRecommend.setTitle(shelfBooks.get(0).getName());
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void lazyInit() {

    }

    @Override
    protected void initView() {
        int statusBarHeight = ReaderApplication.getInstance().getStatusBarHeight();
        // The cast requires titleLayout to sit inside a RelativeLayout; the top margin equal to
        // the status bar height pushes the title below the status bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewBinding.titleLayout.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        titleList.add(getString(R.string.my_library));
        bookShelfFragment = new BookShelfFragment();
        fragmentList.add(bookShelfFragment);

        ViewPagerAdapterRecommend adapter = new ViewPagerAdapterRecommend(getChildFragmentManager(), fragmentList);
        viewBinding.viewPageShelf.setAdapter(adapter);
        // The limit equals the page count (one here), so every page stays alive when off screen.
        viewBinding.viewPageShelf.setOffscreenPageLimit(fragmentList.size());
        viewBinding.viewPageShelf.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page switching is blocked while editing
                if (editStatus) {
                    return;
                }
                if (viewBinding == null) return;
                // This runs only when not editing and while the view binding still exists.
                viewBinding.viewPageShelf.setCurrentItem(position);
                if (ListUtils.isEmpty(fragmentList)) return;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // The index is used both to pick the title and, captured by the click listener, as
                // the page to select.
                ShelfTab simplePagerTitleView = new ShelfTab(context, titleList.get(index));
                simplePagerTitleView.setOnClickListener(view -> {
                    if (editStatus) {
                        return;
                    }
                    if (viewBinding == null) return;
                    viewBinding.viewPageShelf.setCurrentItem(index);
                    if (ListUtils.isEmpty(fragmentList)) return;
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(DensityUtil.dip2px(40));
                // The line is coloured transparent, so it stays invisible even with its 40dp width
                // and 2dp round radius.
                linePagerIndicator.setColors(ContextCompat.getColor(getContext(), R.color.transparent));
                linePagerIndicator.setRoundRadius(DensityUtil.dip2px(context, 2));
                return linePagerIndicator;
            }
        });
        viewBinding.tabMagicIndicator.setNavigator(commonNavigator);
        // Binding after setNavigator lets pager scroll and selection events move the tab strip.
        ViewPagerHelper.bind(viewBinding.tabMagicIndicator, viewBinding.viewPageShelf);
    }
    public void deleteSelectedBooks(){
        if (bookShelfFragment != null)
            bookShelfFragment.deleteSelectedBooks();
    }
    @Override
    public void onMessageEvent(MessageEvent event) {
        // Same refresh of the recommend title as in onResume, run only for this event type.
        if (event.type == MessageEvent.BOOK_SEARCH_RECOMMEND) {
            ArrayList<ShelfBook> shelfBooks = DiscoverDao.getInstance().getSearchHint();
            if (!ListUtils.isEmpty(shelfBooks))
                viewBinding.viewShelfRecommend.setTitle(shelfBooks.get(0).getName());

        }
    }

    /**
     * viewBinding is used without a null check, so this must only be called while the view exists.
     */
    public void setEditStatus(boolean editStatus) {
        if (bookShelfFragment != null)
            bookShelfFragment.setEditStatus(editStatus);

        viewBinding.viewPageShelf.setScanScroll(!editStatus);
        this.editStatus = editStatus;
    }
}
