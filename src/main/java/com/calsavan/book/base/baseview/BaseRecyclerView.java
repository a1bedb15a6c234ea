/*
 * Extends RecyclerView with a default vertical list, a load-more or refresh callback once
 * scrolling stops at an edge, an optional height cap, and a callback on touch-down while idle. The
 * scroll listener records the direction of the latest scroll step. When the list comes to rest, it
 * reads the visible positions from the layout manager and posts the load or refresh listener to
 * the view's queue. customizedLayoutManager mirrors whichever manager a constructor or
 * setCustomizedLayoutManager installed.
 */
package com.calsavan.book.base.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.calsavan.book.base.baseview.recyclerinterface.RecyclerViewLoadDataListener;
import com.calsavan.book.base.baseview.recyclerinterface.RecyclerViewRefreshDataListener;

public class BaseRecyclerView extends RecyclerView {
    /**
     * Both listeners may stay null; each is checked inside the posted task, so the one registered
     * when the task runs is the one called.
     */
    private RecyclerViewLoadDataListener recyclerViewLoadDataListener;
    private RecyclerViewRefreshDataListener recyclerViewRefreshDataListener;
    public FullRecyclerClickListener fullRecyclerClickListener;
    /**
     * Height cap in pixels read by onMeasure; zero or less leaves the parent's height spec
     * untouched.
     */
    private int maxHeight;
    /**
     * One instance per view; its two flags persist between gestures, so the decision at rest
     * reflects only the last onScrolled step before it.
     */
    private final OnScrollListener pullDownOrUpRefreshData = new OnScrollListener() {
        boolean isUp = false, isPullDown = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Nothing is decided while dragging or settling; positions are read once, when the
            // list comes to rest.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Both stay -1 when the manager is none of the three handled types, so neither
                // callback can fire; the staggered branch fills only the last position.
                int firstVisiblePosition = -1;
                int lastVisiblePosition = -1;
                // GridLayoutManager extends LinearLayoutManager, so the next branch would also
                // match it; both read positions the same way.
                if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
                    firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition();
                } else if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                    staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                    // Each span reports its own last visible item and the largest wins, e.g. spans
                    // ending at 17 and 19 give 19.
                    lastVisiblePosition = findMax(lastPositions);
                }
                // With 20 items, seeing position 19 after a step with dy > 0 triggers load; load
                // is tested first, so when both edges show after an upward step only load runs.
                if (lastVisiblePosition == recyclerView.getLayoutManager().getItemCount() - 1 && isUp) {
                    // The listeners are called through the view's own queue, whatever its context.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (recyclerViewLoadDataListener != null) {
                                recyclerViewLoadDataListener.loadData();
                            }
                        }
                    });
                } else if (firstVisiblePosition == 0 && isPullDown) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (recyclerViewRefreshDataListener != null) {
                                recyclerViewRefreshDataListener.refreshData();
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // A dy of zero counts as a downward pull, since only a positive dy sets isUp.
            if (dy > 0) {
                isUp = true;
                isPullDown = false;
            } else {
                isUp = false;
                isPullDown = true;
            }
        }
    };
    protected Context context;
    private RecyclerView.LayoutManager customizedLayoutManager;

    public BaseRecyclerView(Context context) {
        super(context);
        // Starts with a vertical, non-reversed LinearLayoutManager and records it as the
        // customized manager; the other two constructors repeat this setup.
        setLayoutManager(customizedLayoutManager = new LinearLayoutManager(this.context,
                LinearLayoutManager.VERTICAL, false));
        // Replaces any inflated layout params with match-parent LinearLayout params, so XML width
        // and height are overridden.
        setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 去掉动画效果
        RecyclerView.ItemAnimator animator = getItemAnimator();
        // Only the change duration is zeroed; add, remove and move animations keep their default
        // durations.
        if (animator != null) {
            animator.setChangeDuration(0);
        }
        addOnScrollListener(pullDownOrUpRefreshData);
        this.context = context;
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(customizedLayoutManager = new LinearLayoutManager(this.context,
                LinearLayoutManager.VERTICAL, false));
        setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 去掉动画效果
        RecyclerView.ItemAnimator animator = getItemAnimator();
        if (animator != null) {
            animator.setChangeDuration(0);
        }
        addOnScrollListener(pullDownOrUpRefreshData);
        this.context = context;
    }

    public BaseRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(customizedLayoutManager = new LinearLayoutManager(this.context,
                LinearLayoutManager.VERTICAL, false));
        setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 去掉动画效果
        RecyclerView.ItemAnimator animator = getItemAnimator();
        if (animator != null) {
            animator.setChangeDuration(0);
        }
        addOnScrollListener(pullDownOrUpRefreshData);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // With maxHeight 600 the height spec becomes AT_MOST 600 whatever the parent offered, so
        // the list grows with content up to 600 pixels; width passes through unchanged.
        int expandSpec = maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, expandSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // 按下时若列表静止，通知整体点击并停止滑动
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getScrollState() == SCROLL_STATE_IDLE) {
                    if (fullRecyclerClickListener != null)
                        fullRecyclerClickListener.onFullClick();
                    stopScroll();
                }
                break;
        }
        // Interception is still decided by RecyclerView; this override only observes the down
        // event.
        return super.onInterceptTouchEvent(e);
    }

    /**
     * The array needs at least one element, since the first read of an empty array throws
     * ArrayIndexOutOfBoundsException; for {4, 9, 7} the result is 9.
     */
    public int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    public void setRecyclerViewLoadDataListener(RecyclerViewLoadDataListener recyclerViewLoadDataListener) {
        this.recyclerViewLoadDataListener = recyclerViewLoadDataListener;
    }

    public void setRecyclerViewRefreshDataListener(RecyclerViewRefreshDataListener recyclerViewRefreshDataListener) {
        this.recyclerViewRefreshDataListener = recyclerViewRefreshDataListener;
    }

    public RecyclerView.LayoutManager getCustomizedLayoutManager() {
        return customizedLayoutManager;
    }

    /**
     * Keeps the field and the view's real manager in step; a direct setLayoutManager call bypasses
     * the field, and the getter would then return a stale manager.
     */
    public void setCustomizedLayoutManager(RecyclerView.LayoutManager customizedLayoutManager) {
        this.customizedLayoutManager = customizedLayoutManager;
        setLayoutManager(customizedLayoutManager);
    }

    /**
     * Called on each touch-down over the idle list, before any child view receives that event.
     */
    public interface FullRecyclerClickListener {
        void onFullClick();
    }
}
