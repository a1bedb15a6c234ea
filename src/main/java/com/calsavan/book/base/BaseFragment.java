package com.calsavan.book.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.dao.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the tab and pager fragments. The view comes from getViewBinding(); initView(),
 * initListener() and initData() run once the view exists, and lazyInit() runs the first time the
 * view is resumed while not hidden (hidden tabs and pages not yet selected wait until shown).
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    protected VB viewBinding;
    protected LayoutInflater layoutInflater;
    protected Context context;
    private boolean lazyInitDone;

    protected abstract VB getViewBinding();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * First load of the page, done when the user first sees it.
     */
    protected void lazyInit() {
    }

    public void initListener() {
    }

    protected void setDarkModeView(boolean isDarkModel) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Null before attach. Subclasses must not rely on it before onAttach.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layoutInflater = inflater;
        // layoutInflater is set first so getViewBinding() can inflate with it. This runs again for
        // every new view.
        viewBinding = getViewBinding();
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        // Registered after initView and initListener and before initData. EventBus rejects a
        // second registration, which is why onDestroyView unregisters.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a theme change made while the page was away is applied.
        setDarkModeView(ReaderApplication.getDarkModeStatus(context));
        tryLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tryLazyInit();
        }
    }

    private void tryLazyInit() {
        // viewBinding is null when onHiddenChanged arrives with no view.
        if (!lazyInitDone && viewBinding != null && isResumed() && !isHidden()) {
            // The flag is set before the call, so a nested tryLazyInit cannot run lazyInit twice.
            lazyInitDone = true;
            lazyInit();
        }
    }

    public boolean isLogin() {
        return ReaderApplication.getInstance().isLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Checked first because registration only happens once a view has been created.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // A new view gets its own first load.
        lazyInitDone = false;
        viewBinding = null;
    }
}
