package com.calsavan.book.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.common.ToolbarView;
import com.calsavan.book.dao.MessageEvent;
import com.calsavan.book.view.LoadView;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen. The page is built in code: an optional top background image, the common
 * toolbar, the subclass layout below it, and a LoadView over the layout for loading, empty and
 * error states. onCreate inflates getViewBinding(), then calls initView() and initData().
 */
public abstract class BaseFragmentActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected VB viewBinding;
    protected LayoutInflater layoutInflater;
    protected LoadView loadView;
    protected ImmersionBar immersionBar;
    protected ToolbarView textToolbarTitle;
    private ImageView topBackground;

    public abstract VB getViewBinding();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutInflater = LayoutInflater.from(this);
        // layoutInflater is set first so getViewBinding() can use it. The binding must exist
        // before its root is added below.
        viewBinding = getViewBinding();

        RelativeLayout root = new RelativeLayout(this);
        topBackground = new ImageView(this);
        topBackground.setScaleType(ImageView.ScaleType.FIT_XY);
        topBackground.setVisibility(View.GONE);
        // Height 0 until setTopBackground sets it. It is added first so everything added later
        // draws over it.
        root.addView(topBackground, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        textToolbarTitle = new ToolbarView(this);
        // A generated id is needed for the BELOW rules of the content and the load view.
        textToolbarTitle.setId(View.generateViewId());
        root.addView(textToolbarTitle, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // These hooks run in onCreate before initView, so overrides must not depend on state set
        // in initView.
        textToolbarTitle.setToolbarMarginBottom(setToolbarMarginBootom());
        textToolbarTitle.setVisibility(setToolBarVisible() ? View.VISIBLE : View.GONE);

        // Content and load view sit below the toolbar; with the toolbar gone they move to the top.
        root.addView(viewBinding.getRoot(), belowToolbar(0));
        loadView = new LoadView(this);
        // Added last, so it draws over the content.
        root.addView(loadView, belowToolbar(setToolbarMarginTop()));
        setContentView(root);

        boolean isDark = ReaderApplication.getDarkModeStatus(this);
        immersionBar = ImmersionBar.with(this);
        // Dark status-bar icons only when the page is not in the night theme.
        immersionBar.statusBarDarkFont(!isDark, 0.2F).fitsSystemWindows(fitsSystemWindows()).init();

        // Events posted during initView are not delivered here. Events posted during initData are.
        initView();
        EventBus.getDefault().register(this);
        initData();
    }

    private RelativeLayout.LayoutParams belowToolbar(int topMargin) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, textToolbarTitle.getId());
        params.alignWithParent = true;
        params.topMargin = topMargin;
        return params;
    }

    /**
     * setTitle shows the title in the common toolbar.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Null when the title changes before onCreate has built the toolbar.
        if (textToolbarTitle != null) {
            textToolbarTitle.setToobarTitle(title == null ? "" : title.toString());
        }
    }

    /**
     * Whether the common toolbar is shown when the page is built.
     */
    protected boolean setToolBarVisible() {
        return true;
    }

    public void setToolBarVisible(boolean visible) {
        // The content and the load view follow, since their BELOW rules fall back to the parent
        // top.
        textToolbarTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Space between the toolbar and the page layout, in px.
     */
    public int setToolbarMarginBootom() {
        return 0;
    }

    /**
     * Top margin of the load view, in px, for pages whose own title bar must stay visible.
     */
    public int setToolbarMarginTop() {
        return 0;
    }

    /**
     * true keeps the page out of the status bar area; by default the page is drawn under it.
     */
    public boolean fitsSystemWindows() {
        return false;
    }

    /**
     * Shows the drawable across the top of the page, behind a see-through toolbar, scaled to the
     * screen width with the given design width and height ratio.
     */
    public void setTopBackground(int resId, int width, int height) {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // width must be non-zero. Example: a 1080 px screen with a 750x400 design gives
        // 1080*400/750 = 576 px.
        topBackground.getLayoutParams().height = screenWidth * height / width;
        topBackground.setImageResource(resId);
        topBackground.setVisibility(View.VISIBLE);
        // The toolbar background stays transparent for the rest of the page's life.
        textToolbarTitle.findViewById(R.id.toolbarLayout).setBackgroundColor(Color.TRANSPARENT);
    }

    public void showLoading() {
        loadView.showLoading();
    }

    public void showLoading(boolean showBackground) {
        loadView.showLoading(showBackground);
    }

    public void dimiss() {
        loadView.dimiss();
    }

    public void showEmpty(int imgRes, String text) {
        loadView.showEmpty(imgRes, text);
    }

    /**
     * Every screen is registered on the event bus; subclasses override this to handle events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public static boolean isDestroy(Activity activity) {
        // Null counts as destroyed, so callers can pass an activity that may be gone.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
