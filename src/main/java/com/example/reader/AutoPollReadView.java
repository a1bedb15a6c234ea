/*
 * A RecyclerView subclass that registers itself as its own item-touch listener. It feeds touch
 * events to a GestureDetector, which reports taps and long presses on children to one
 * OnItemClickListener. A scroll listener reports reaching the bottom, and fires a single pre-load
 * when the first or last visible position comes within visibleThreshold of the item count. After a
 * pre-load, none follows until resetLoadingState is called. The position helpers require a
 * LinearLayoutManager.
 */
package com.example.reader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoPollReadView extends RecyclerView implements RecyclerView.OnItemTouchListener {
    private final GestureDetector gestureDetector;
    private boolean isLoading = false;
    /**
     * Together with isLoading, this gates pre-loading: notifyPreLoadMore flips both, and only
     * resetLoadingState restores them.
     */
    private boolean isLoadingMoreOnce = true;
    /**
     * Number of items from the end that triggers a pre-load; with 100 items and item 95 last
     * visible, 100 <= 95 + 5 fires it.
     */
    public int visibleThreshold = 5;
    private OnItemClickListener listener;
    public boolean enableScorll;

    /**
     * View id of children whose single taps are not reported as clicks; it stays 0 until setIds is
     * called.
     */
    private int ids;

    /**
     * True while the scroll state is dragging or settling, as kept by the scroll listener below.
     */
    private boolean isScroll;

    public AutoPollReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnItemTouchListener(this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap that arrives while the list is dragging or settling is not reported as a
                // click.
                if(isScroll) return false;
                View childView = findChildViewUnder(e.getX(), e.getY());

                if(childView!=null&&childView.getId() == ids){
                    return false;
                }
                if (childView != null && listener != null) {
                    listener.onItemClick(childView, getChildAdapterPosition(childView));
                    return true;
                }
                // A tap on empty space, or with no listener set, is still consumed.
                return true;
            }

            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View childView = findChildViewUnder(e.getX(), e.getY());
                if (childView != null && listener != null) {
                    listener.onItemLongClick(childView, getChildAdapterPosition(childView));
                }
            }
        });

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState==SCROLL_STATE_IDLE){
                    isScroll=false;
                }else if(newState==SCROLL_STATE_DRAGGING||newState==SCROLL_STATE_SETTLING){
                    isScroll=true;
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When no content is left below, onLoadMore runs on every onScrolled callback,
                // without the loading flags that gate pre-loading.
                if (!recyclerView.canScrollVertically(1)) {
                    // 到达底部
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                }
                LayoutManager layoutManager = getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                if (layoutManager instanceof LinearLayoutManager && !isLoading && isLoadingMoreOnce) {
                    int totalItemCount = layoutManager.getItemCount();
                    if (totalItemCount == 0) {
                        return;
                    }
                    // If every item is already laid out as a child, the list fits and no pre-load
                    // is needed.
                    if (totalItemCount <= layoutManager.getChildCount()) {
                        return;
                    }
                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

                    // The first visible position is checked before the last; with 20 items and
                    // item 16 first visible, 20 <= 21 sends true. With item 15 last visible and no
                    // earlier match, 20 <= 20 sends false.
                    if ((firstVisibleItemPosition != -1 && totalItemCount <= (firstVisibleItemPosition + visibleThreshold))) {
                        notifyPreLoadMore(true);
                        return;
                    }
                    if ((lastVisibleItemPosition != -1 && totalItemCount <= (lastVisibleItemPosition + visibleThreshold))) {
                        notifyPreLoadMore(false);
                    }
                }
            }
        });
    }

    /**
     * Returns {first visible position, that child's top in pixels}, which scrollToY can use to
     * restore the place. The result is {0, 0} without a layout manager, and the index may be -1
     * when nothing is visible.
     */
    public int[] getScrollPostion() {
        int index = 0;
        int top = 0;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
        if (linearLayoutManager != null) {
            index = linearLayoutManager.findFirstVisibleItemPosition();
            View view = linearLayoutManager.findViewByPosition(index);
            if (view != null) {
                top = view.getTop();
            }
        }
        return new int[]{index, top};
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Returning true claims the gesture for this listener, so RecyclerView does not scroll it
        // and later events go to onTouchEvent below.
        if(enableScorll){
            return true;
        }
        gestureDetector.onTouchEvent(e);
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // 在按下时禁止父容器拦截触摸事件
            rv.getParent().requestDisallowInterceptTouchEvent(true);
        }

        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * The direction is true when the first visible position met the threshold, and false when only
     * the last did.
     */
    private void notifyPreLoadMore(boolean direction) {
        if (listener != null) {
            isLoading = true;
            isLoadingMoreOnce = false;
            listener.onPreLoadMore(direction);
        }
    }

    /**
     * Must be called once a pre-load has been handled, or no further onPreLoadMore is sent.
     */
    public void resetLoadingState() {
        isLoading = false;
        isLoadingMoreOnce = true;
    }

    /**
     * Places the given position at offset pixels from the top; this needs a LinearLayoutManager
     * already set.
     */
    public void scrollToY(int postion, int offset) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
        linearLayoutManager.scrollToPositionWithOffset(postion, offset);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

        void onPreLoadMore(boolean direction);

        void onLoadMore();

        void onEnalbScroll(View view, int position);
    }

    public void setIds(int ids) {
        this.ids = ids;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setEnableScorll(boolean enableScorll) {
        this.enableScorll = enableScorll;
    }
}
