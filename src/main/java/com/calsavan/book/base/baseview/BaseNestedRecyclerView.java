/*
 * A RecyclerView that lays out children with a FlowLayoutManager, asks to fill its parent through
 * LinearLayout params, and sets change animations to zero duration. On a down event while idle it
 * calls stopScroll before the default intercept logic runs. When a measure spec is not EXACTLY,
 * the width becomes the display width and the height becomes the flow layout's total height plus
 * vertical padding.
 */
package com.calsavan.book.base.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavan.book.base.baseview.recyclerinterface.FlowLayoutManager;

/**
 * 嵌套的RecyclerView
 */

public class BaseNestedRecyclerView extends RecyclerView {

    /**
     * Set only by the two- and three-argument constructors; it stays null after the one-argument
     * constructor.
     */
    protected Context context;

    public BaseNestedRecyclerView(Context context) {
        super(context);
        setLayoutManager(new FlowLayoutManager());
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ItemAnimator itemAnimator = getItemAnimator();
        if (itemAnimator != null) {
            // With a zero change duration, rows updated through notifyItemChanged redraw without
            // the usual fade.
            itemAnimator.setChangeDuration(0);
        }
    }

    public BaseNestedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new FlowLayoutManager());
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ItemAnimator itemAnimator = getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setChangeDuration(0);
        }
        this.context = context;
    }

    public BaseNestedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new FlowLayoutManager());
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ItemAnimator itemAnimator = getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setChangeDuration(0);
        }
        this.context = context;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only a down event that arrives while the scroll state is idle calls stopScroll; the
        // default interception result is still returned unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && getScrollState() == SCROLL_STATE_IDLE) {
            stopScroll();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // This first measurement is not kept, because setMeasuredDimension below replaces both
        // values.
        super.onMeasure(widthSpec, heightSpec);
        // The cast requires that the FlowLayoutManager set in the constructors has not been
        // swapped for another layout manager type.
        FlowLayoutManager flowLayoutManager = (FlowLayoutManager) getLayoutManager();
        int widthSize = 0;
        int heightSize = 0;
        int widthMode = MeasureSpec.getMode(widthSpec);
        int tempWidthSize = MeasureSpec.getSize(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int tempHeightSize = MeasureSpec.getSize(heightSpec);
        // 非精确尺寸时：宽度取屏幕宽度，高度取布局管理器计算的总高度
        if (widthMode != MeasureSpec.EXACTLY) {
            // AT_MOST is handled here too, so the size the parent offers is ignored and the full
            // display width is used.
            widthSize = getContext().getResources().getDisplayMetrics().widthPixels;
        } else {
            widthSize = tempWidthSize;
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            // For example, a total height of 300 with 8 top and 10 bottom padding gives 318, even
            // when an AT_MOST spec offers less.
            heightSize = flowLayoutManager.getTotalHeight() + getPaddingTop() + getPaddingBottom();
        } else {
            heightSize = tempHeightSize;
        }
        setMeasuredDimension(widthSize, heightSize);
    }
}
