/*
 * Shows one book as a scrolling list of chapters, with a header and an optional recharge footer.
 * initView reads the chapter id, book name and book id from ConfigService, builds the list and
 * popups, and asks ReadPresenter for the chapter. openBook then fills the list, restores the saved
 * bookmark and decides on the footer. Buttons in the bottom popup call back into the ReadSetting
 * methods here for shelf, like, theme and font. The scroll position is stored as a bookmark in
 * onPause.
 */
package com.calsavan.book.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.reader.AutoPollReadView;
import com.calsavan.book.R;
import com.calsavan.book.adapter.ReadAdapter;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.base.BaseFragmentActivity;
import com.calsavan.book.base.HeaderAdapter;
import com.calsavan.book.bean.Bookmark;
import com.calsavan.book.bean.Chapter;
import com.calsavan.book.bean.ChapterDataBean;
import com.calsavan.book.bean.RechargeBean;
import com.calsavan.book.buriedpoint.AppsFlyerPoint;
import com.calsavan.book.dao.BookmarkDao;
import com.calsavan.book.dao.MessageEvent;
import com.calsavan.book.databinding.ActivityReadBinding;
import com.calsavan.book.listener.OnMyClickListener;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.pay.google.GooglePlayHelper;
import com.calsavan.book.reader.mvp.ChapterService;
import com.calsavan.book.reader.mvp.read.IReadActivityView;
import com.calsavan.book.reader.mvp.read.ReadPresenter;
import com.calsavan.book.util.AppSchedulers;
import com.calsavan.book.util.DensityUtil;
import com.calsavan.book.util.ListUtils;
import com.calsavan.book.util.ToastUtil;
import com.calsavan.book.view.LoadView;
import com.calsavan.book.view.read.EnumReadTheme;
import com.calsavan.book.view.read.OverlapDecoration;
import com.calsavan.book.view.read.PopupWindowReadBottom;
import com.calsavan.book.view.read.PopupWindowReadTop;
import com.calsavan.book.view.read.ReadConfig;
import com.calsavan.book.view.read.ReadSetting;
import com.calsavan.book.view.read.ReaderFooterView;
import com.calsavan.book.view.read.ReaderHeadView;
import com.calsavan.reader.config.ConfigService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ReadActivity extends BaseFragmentActivity<ActivityReadBinding>
        implements IReadActivityView, ReadSetting {


    /**
     * Starts empty and is passed to ReadAdapter in initView. openBook later points this field at
     * the loaded list and hands that list over through addItems.
     */
    private List<Chapter> chapters = new ArrayList<>();
    private String bookName;
    private String bookId;
    /**
     * Cached shelf and like state; clickAddShelf and clickLike use it to choose between add and
     * delete.
     */
    private boolean isShelf, isLike;

    /**
     * Set in initView from an earlier value, else the stored "chapterId", else "0". It is sent
     * with chapter requests, bookmark saves and purchases.
     */
    private String curChapterId;
    private String nextChapterId;
    private String preChapterId;

    private String curChapterName;

    private ReadPresenter presenter;

    private PopupWindowReadBottom popReadFoot;
    private PopupWindowReadTop popReadTop;
    private ReaderFooterView footerView;
    private LoadView loadView;
    private ReadAdapter adapter;
    private HeaderAdapter headerAdapter;

    private ReaderHeadView headView;
    /**
     * Checks only the bottom popup, which must already exist; initView creates it through
     * initPopupWindows.
     */
    protected boolean isPopShow() {
        return popReadFoot.isShowing();
    }


    private OverlapDecoration decor;

    /**
     * Creates each popup only once, so repeated calls keep the same instances.
     */
    private void initPopupWindows() {
        if (popReadFoot == null) {
            popReadFoot = new PopupWindowReadBottom(this);
        }
        if (popReadTop == null) {
            popReadTop = new PopupWindowReadTop(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        super.onCreate(savedInstanceState);
        boolean isDark = ReaderApplication.getDarkModeStatus(this);
        // Bar colours are set only when immersionBar exists. Dark status-bar text is used when the
        // app is not in dark mode.
        if (immersionBar != null) {
            immersionBar.navigationBarColor(R.color.reader_bg).statusBarColor(R.color.reader_bg).statusBarDarkFont(!isDark, 0.2F).init();
        }
        initListener();
    }

    private void initListener() {
        viewBinding.clickback.setOnClickListener(view -> finish());
    }

    /**
     * Closes whichever popups are showing and always disables scrolling on the reading view. The
     * null checks let it run from onDestroy even if the popups were never made.
     */
    protected void popDismiss() {
        if (popReadFoot != null && popReadFoot.isShowing()) {
            popReadFoot.popDismiss();
        }
        viewBinding.readView.setEnableScorll(false);
        if (popReadTop != null && popReadTop.isShowing()) {
            popReadTop.dismiss();
        }
    }

    @Override
    public void initView() {
        // The page cover stays visible until openBook calls showPageLoading(false).
        showPageLoading(true);
        if (TextUtils.isEmpty(curChapterId)) {
            curChapterId = ConfigService.getStringValue("chapterId", "");
        }
        // With no earlier and no stored chapter id, "0" is used, so getChapter always sends a
        // non-empty id.
        if (TextUtils.isEmpty(curChapterId)) curChapterId = "0";
        bookName = ConfigService.getStringValue("bookName", "");
        bookId = ConfigService.getStringValue("bookId", "");
        presenter = new ReadPresenter();
        presenter.attachView(this);
        loadView = viewBinding.loadView;
        headView = new ReaderHeadView(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setRecycleChildrenOnDetach(true);
        manager.setItemPrefetchEnabled(true);
        viewBinding.readView.setLayoutManager(manager);
        viewBinding.readView.setIds(R.id.readerfooterid);
        manager.setInitialPrefetchItemCount(3);
        adapter = new ReadAdapter(this, chapters);
        // HeaderAdapter wraps ReadAdapter so the book header sits ahead of the chapters and a
        // footer can be added after them.
        headerAdapter = new HeaderAdapter(adapter);
        headerAdapter.addHeaderView(headView);
        viewBinding.readView.setAdapter(headerAdapter);
        // The decoration gets 36dp converted to pixels by DensityUtil.dip2px.
        decor = new OverlapDecoration(this, DensityUtil.dip2px(36));
        viewBinding.readView.addItemDecoration(decor);
        initPopupWindows();
        // Registers this activity as the ReadSetting receiver, so the popup's buttons land in the
        // ReadSetting methods below.
        popReadFoot.setViewClickLinstener(this);
        viewBinding.loadView.setDarkBackGroundColor(R.color.reader_bg);
        // 设置回调
        viewBinding.readView.setListener(new AutoPollReadView.OnItemClickListener() {
                    @Override
                    public void onLoadMore() {

                    }

                    @Override
                    public void onPreLoadMore(boolean isStart) {
                        Log.e("TAG", "loadMoreData: " + isStart);
                    }


                    @Override
                    public void onEnalbScroll(View view, int position) {

                    }

                    @Override
                    public void onItemClick(View view, int pos) {
                        // A tap toggles the menus. If the bottom popup is open, both popups close.
                        // Otherwise the bottom popup is shown at the bottom with its progress row
                        // hidden and its back action bound to finish().
                        if (isPopShow()) {
                            popDismiss();
                        } else {
                            if (popReadFoot == null) return;
                            popReadFoot.setProgressLayout(View.GONE);
                            popReadFoot.showAtLocation(viewBinding.readView, Gravity.BOTTOM, 0, 0);
                            popReadFoot.pop();
                            popReadFoot.setBacklistner(v -> finish());
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int pos) {

                    }


                }
        );
        getChapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // The popups are dismissed, then dropped so later calls find them null.
        popDismiss();
        popReadTop = null;
        popReadFoot = null;
    }

    public void getChapter() {
        presenter.getChapter(bookId, curChapterId, "");
    }

    @Override
    public void showPageLoading(boolean isShow) {
        if (isShow) {
            viewBinding.pageBg.setVisibility(View.VISIBLE);
        } else {
            viewBinding.pageBg.setVisibility(View.GONE);
        }
    }


    @Override
    public void openBook(ChapterDataBean chapterDataBean, String area, boolean isToast) {
        // The bean goes to ChapterService at once. The UI work is deferred through
        // AppSchedulers.mainDelay with 260.
        ChapterService.getInstance().getChapter(chapterDataBean, bookId);
        AppSchedulers.mainDelay(() -> {
            // A null bean or an empty chapter list shows the open-failure toast and closes the
            // screen, so the code below has at least one chapter.
            if (chapterDataBean == null) {
                ToastUtil.showToast(getResources().getString(R.string.str_faild_open_book));
                finish();
                return;
            }
            chapters = chapterDataBean.getChapterList();
            if (ListUtils.isEmpty(chapters)) {
                ToastUtil.showToast(getResources().getString(R.string.str_faild_open_book));
                finish();
                return;
            }
            viewBinding.title.setText(chapterDataBean.bookName);
            if (popReadFoot != null) {
                popReadFoot.setTitle(chapterDataBean.bookName);
            }
            headView.setData(chapterDataBean);
            adapter.addItems(true, chapters);
            // A bookmark saved for this bookId restores the list position and pixel offset. The
            // offset is stored as a long and narrowed to int for scrollToY.
            Bookmark bookmark = BookmarkDao.getBookmark(bookId);
            if (bookmark != null) {
                int position = bookmark.getPosition();
                long scrollOffset = bookmark.getScrollOffset();
                viewBinding.readView.scrollToY(position, (int) scrollOffset);

            }

            // When popUpVip is set, a new recharge footer is built and appended on each run.
            // Otherwise a footer from an earlier run is removed when the adapter has footers, and
            // any exception from that is swallowed.
            if (chapterDataBean.popUpVip) {
                footerView = new ReaderFooterView(this);
                footerView.setOnFooterItemClickListener(new OnMyClickListener() {
                    @Override
                    public void onChildItemClickListener(RechargeBean.GradeListBean mContent, int index) {

                    }
                });
                footerView.setOnFooterRechargeListener(v -> {
                    // A product must be selected first. With no product id a tip is shown and
                    // nothing else happens. Otherwise the pre-purchase event is logged and a
                    // GooglePlayHelper is started for this book and chapter, and its messages are
                    // sent to the server through setLog.
                    if (TextUtils.isEmpty(footerView.getProductId())) {
                        ToastUtil.showToast(getString(R.string.recharge_amount_tips));
                        return;
                    }
                    AppsFlyerPoint.purchasePre(footerView.getAmount(), bookId,curChapterId);
                    googlePlayHelper = new GooglePlayHelper(this, footerView.getProductId(), footerView.getAmount(), bookId, curChapterId, (activity, msg) -> setLog(msg));
                    googlePlayHelper.init();

                });
                headerAdapter.addFooterView(footerView);
            } else {
                try {
                    if (footerView != null && headerAdapter.getFootersCount() > 0 && headerAdapter != null) {
                        headerAdapter.removeFooterView(footerView);
                    }
                } catch (Exception e) {
                }

            }
            // Shelf and like flags go through presenter.baseView, the view attached in initView,
            // into setBookShelfStatus and setBookLikeStatus.
            if (presenter != null && presenter.baseView != null) {
                presenter.baseView.setBookShelfStatus(chapterDataBean.addShelf);
                presenter.baseView.setBookLikeStatus(chapterDataBean.collected);
            }


            // The cover is hidden last, after the list, bookmark and footer are in place.
            showPageLoading(false);
        }, 260);


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is read here and saved on a background thread. If bookId is empty, the
        // saved key is empty too.
        int[] scrollPostion = viewBinding.readView.getScrollPostion();
        // The array is read on the main thread. The background task only uses its two ints: index
        // 0 is the position and index 1 is the offset.
        AppSchedulers.child(() -> {
            BookmarkDao.updateBookmark(bookId, curChapterId, scrollPostion[0], scrollPostion[1]);
        });

    }

    @Override
    public ActivityReadBinding getViewBinding() {
        return ActivityReadBinding.inflate(layoutInflater);
    }

    @Override
    public void dimissLoading() {
        loadView.dimiss();
    }

    @Override
    public void setStatusChange(ChapterDataBean bean, String chapterId) {
        // Performs the same status update as the end of openBook. chapterId is not used here.
        if (presenter != null && presenter.baseView != null) {
            Log.e("TAG", "setStatusChange:====vip==> " + !bean.popUpVip);
            presenter.baseView.setBookShelfStatus(bean.addShelf);
            presenter.baseView.setBookLikeStatus(bean.collected);
        }
    }

    @Override
    public void setBookShelfStatus(boolean isShelf) {
        this.isShelf = isShelf;
        if (popReadFoot != null) {
            popReadFoot.setShelfStatus(isShelf);
        }
    }

    @Override
    public void clickAddShelf() {
        // Logged-in users see the loading view and the cached isShelf picks delete or add;
        // everyone else is sent to login. isShelf changes only later, through collectSuccess or
        // setBookShelfStatus.
        if (ReaderApplication.getInstance().isLogin()) {
            loadView.showLoading();
            if (isShelf) {
                presenter.deleteShelfBook(bookId);
            } else {
                presenter.addBookShelf(bookId);
            }
        } else {
            ActivityUtils.goLoginActivity(this, 0);
        }
    }

    @Override
    public void setBookLikeStatus(boolean isCollect) {
        this.isLike = isCollect;
        if (popReadFoot != null) {
            popReadFoot.setLikeStatus(isCollect);
        }
    }

    @Override
    public void clickLike() {
        // Works like clickAddShelf but uses isLike and the presenter's collect calls.
        if (ReaderApplication.getInstance().isLogin()) {
            loadView.showLoading();
            if (isLike) {
                presenter.deleteCollect(bookId);
            } else {
                presenter.addCollect(bookId);
            }
        } else {
            ActivityUtils.goLoginActivity(this, 0);
        }
    }

    @Override
    public void collectSuccess() {
        // Marks the book as on the shelf, not as liked, then asks the application to refresh the
        // shelf. popReadFoot must not be null here.
        popReadFoot.setShelfStatus(true);
        isShelf = true;
        ReaderApplication.getInstance().refreshBookShelf();
    }

    @Override
    public void likeSuccess() {
        popReadFoot.setLikeStatus(true);
        isLike = true;
    }

    @Override
    public void clickDarOrNinght() {
        popDismiss();
        // The mode is read before it is flipped, so changeReadMode gets the old value. For
        // example, going from light to dark stores true but passes false, which makes
        // changeReadMode read the saved page theme.
        boolean darkModeStatus = ReaderApplication.getDarkModeStatus(this);
        ReaderApplication.getInstance().setDarkMode(!darkModeStatus);
        changeReadMode(darkModeStatus);
    }

    public void changeReadMode(boolean isDarkMode) {
        // The popup's theme title follows the flag. For false, the saved page theme's background
        // image and text colour are fetched, but this method does not store them.
        popReadFoot.setThemeTitle(isDarkMode);
        if (!isDarkMode) {
            EnumReadTheme pageTheme = ReadConfig.getPageTheme();
            pageTheme.getBgImage();
            pageTheme.getTextColor();
        }
    }

    @Override
    public void clickHome() {
        finish();
    }

    @Override
    public void clickChapterList() {

    }

    @Override
    public void pageThemeChange(EnumReadTheme pageTheme) {
        popDismiss();
        // The theme is saved first. If dark mode was on it is switched off and true is passed to
        // changeReadMode. Otherwise false is passed, and the saved theme is read again.
        ReadConfig.savePageTheme(pageTheme);
        boolean darkModeStatus = ReaderApplication.getDarkModeStatus(this);
        if (darkModeStatus) {
            ReaderApplication.getInstance().setDarkMode(!darkModeStatus);
        }
        changeReadMode(darkModeStatus);
    }

    @Override
    public void fontSizeChange(int fontSize) {
        Log.e("TAG", "fontSizeChange: " + fontSize);
        // Font size takes effect by rebinding every item. The value itself is only logged here.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void brightnessChange(float brightness) {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // On a user-data refresh the cover is shown again and the chapter is requested again
        // through getUpdataChapter with the same ids.
        if (event.type == MessageEvent.MINE_DATA_REFRESH_USER) {
            showPageLoading(true);
            presenter.getUpdataChapter(bookId, curChapterId, "");
        }
    }

    @Override
    public void BuyChapterSucess() {

    }

    @Override
    public void buyChapterFail(int status) {

    }

    @Override
    public void clickBack() {

    }

    public void setLog(String msg) {
        // Sends msg as a single "msg" parameter in a GET to the recharge error-log endpoint. Both
        // success and failure are ignored.
        Map<String, Object> map = new HashMap<>();
        map.put("msg", msg);
        NetModel model = new NetModel();
        model.doGet(NetApi.ANDROID_URL_RECHARGE_ERRO_LOG, map, new INetCallBack<JSONObject>() {
            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onSuccess(JSONObject bean) {

            }
        });
    }

    /**
     * Replaced by a new helper each time the footer's recharge button passes its product check.
     */
    private GooglePlayHelper googlePlayHelper;

    @Override
    public boolean fitsSystemWindows() {
        return true;
    }

    @Override
    public void initData() {

    }

    protected void setFullScreen() {
    }

    /**
     * Returning false keeps the base toolbar hidden; the layout has its own title and back button.
     */
    @Override
    protected boolean setToolBarVisible() {
        return false;
    }


}
