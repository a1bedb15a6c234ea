/*
 * Tab title for a MagicIndicator strip that switches between two fixed styles instead of animating
 * between them.
 */
package com.calsavan.book.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.calsavan.book.R;
import com.calsavan.book.util.DensityUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Tab title of a MagicIndicator strip: the selected tab is larger, bold and in the selected
 * colour.
 */
public class ShelfTab extends AppCompatTextView implements IPagerTitleView {

    public ShelfTab(Context context, String title) {
        super(context);
        setText(title);
        setGravity(Gravity.CENTER);
        // 10 dp of side padding, converted to pixels, spaces the titles apart; the vertical
        // padding stays 0.
        int padding = DensityUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        // Starts in the unselected style (15sp, normal weight, unselected colour), so a tab looks
        // right before the navigator first reports a selection; the index arguments are not used.
        onDeselected(0, 0);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(ContextCompat.getColor(getContext(), R.color.them_text_select_p_color));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(ContextCompat.getColor(getContext(), R.color.them_text_select_n_color));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        setTypeface(Typeface.DEFAULT);
    }

    /**
     * Left empty, and onEnter too: the style changes only on selection, not gradually during a
     * swipe.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
