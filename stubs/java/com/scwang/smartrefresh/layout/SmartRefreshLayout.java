// Stand-in for SmartRefreshLayout 1.x (library not served here): wraps one content view; pulling the
// content down past a threshold (when it is at its top) calls the refresh listener, and scrolling a
// RecyclerView in the content to its end, or pulling the content up when it is at its end, calls the
// load-more listener. finishRefresh/finishLoadMore end those states.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    /** How far (in px) the content must be pulled before a release refreshes or loads more. */
    private final float mThreshold;
    private final int mTouchSlop;
    private final ProgressBar mHeader;
    private View mContent;
    private RecyclerView mRecyclerView;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private float mDownX;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mPulling;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Only a list longer than the screen counts; a short list has no end to scroll to.
            if (dy >= 0 && mEnableAutoLoadMore && recyclerView.canScrollVertically(-1) && atEnd(recyclerView)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mThreshold = 60 * density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new ProgressBar(context);
        mHeader.setVisibility(GONE);
        int size = (int) (40 * density);
        LayoutParams lp = new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (int) (10 * density);
        // Behind the content, so it shows only where the content has been pulled away.
        addView(mHeader, 0, lp);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mContent == null) {
            for (int i = 0; i < getChildCount() && mContent == null; i++) {
                if (getChildAt(i) != mHeader) {
                    mContent = getChildAt(i);
                }
            }
        }
        if (mRecyclerView == null && mContent != null) {
            mRecyclerView = findRecyclerView(mContent);
            if (mRecyclerView != null) {
                mRecyclerView.addOnScrollListener(mScrollListener);
            }
        }
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Whether the content is scrolled to its end. A RecyclerView counts as there when its last item is laid
     * out in full: canScrollVertically(1) estimates the length from the average row height and keeps
     * answering true when the last item is an empty (zero-height) footer.
     */
    private static boolean atEnd(View target) {
        if (target instanceof RecyclerView && ((RecyclerView) target).getChildCount() > 0) {
            RecyclerView list = (RecyclerView) target;
            View last = list.getChildAt(list.getChildCount() - 1);
            if (list.getChildAdapterPosition(last) == list.getAdapter().getItemCount() - 1
                    && last.getBottom() <= list.getHeight() - list.getPaddingBottom()) {
                return true;
            }
        }
        return !target.canScrollVertically(1);
    }

    /** The view whose scroll position decides whether a pull may start. */
    private View scrollTarget() {
        return mRecyclerView != null ? mRecyclerView : mContent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View target = scrollTarget();
        if (target == null || mRefreshing || mLoading) {
            return super.dispatchTouchEvent(ev);
        }
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mPulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPulling == 0 && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(ev.getX() - mDownX)) {
                    if (dy > 0 && mEnableRefresh && !target.canScrollVertically(-1)) {
                        mPulling = 1;
                    } else if (dy < 0 && mEnableLoadMore && atEnd(target)) {
                        mPulling = -1;
                    }
                    if (mPulling != 0) {
                        // The content stops seeing this gesture.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mPulling != 0) {
                    moveContent(pullDistance(dy));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling != 0) {
                    float distance = pullDistance(dy);
                    boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(distance) >= mThreshold;
                    int pulling = mPulling;
                    mPulling = 0;
                    if (released && pulling > 0) {
                        startRefresh();
                    } else {
                        resetContent();
                        if (released) {
                            startLoadMore();
                        }
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Half the finger's travel, in the direction being pulled only. */
    private float pullDistance(float dy) {
        return mPulling > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2);
    }

    private void moveContent(float offset) {
        mContent.setTranslationY(offset);
        mHeader.setVisibility(offset > 0 ? VISIBLE : GONE);
    }

    private void resetContent() {
        if (mContent != null) {
            mContent.animate().translationY(0).start();
        }
        mHeader.setVisibility(GONE);
    }

    private void startRefresh() {
        if (!mEnableRefresh || mRefreshing) {
            resetContent();
            return;
        }
        mRefreshing = true;
        moveContent(mThreshold);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (!mEnableLoadMore || mLoading || mRefreshing || mLoadMoreListener == null) {
            return;
        }
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * Only the refresh and load-more callbacks are kept; the library also reports header and
     * footer movement to this listener.
     */
    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    @Override
    public void setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
    }

    @Override
    public void finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            resetContent();
        }
    }

    @Override
    public void finishLoadMore() {
        // Only the flag is cleared; this stub shows no footer while loading, unlike the library,
        // which shows one and hides it here.
        mLoading = false;
    }
}
