/*
 * Bottom sheet dialog that spans the full screen width and offers up to three text items plus a
 * cancel row. Item taps go to the registered OnShellItemListener with index 0, 1 or 2 and do not
 * close the dialog; cancel only dismisses it. setShellItem switches to a two-item layout, and
 * setSelect swaps colours on the first two items to mark one of them.
 */
package com.calsavan.book.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.calsavan.book.R;

public class ShellDialog extends Dialog {
    /**
     * Stays null until setOnItemClickListener is called, and item taps do nothing while it is
     * null.
     */
    OnShellItemListener listener;
    private final View titleLine;
    private final View tvItem3Line;
    private final TextView title, tvItem1, tvItem2, tvItem3, tvCancel;
    /**
     * Last index passed to setSelect; only 0 and 1 change anything.
     */
    private int selectPosition;

    public ShellDialog(Context context) {
        super(context);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.anim_bottom_popwindow);//底部显示，添加底部进出动画
        setContentView(R.layout.dialog_shell_layout);

        // The width from the display metrics is written into the window attributes and then
        // applied with setAttributes, so the sheet spans the whole screen width.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = dm.widthPixels;
        getWindow().setAttributes(lp);

        title = findViewById(R.id.title);
        titleLine = findViewById(R.id.title_line);
        tvItem1 = findViewById(R.id.tv_item1);
        tvItem2 = findViewById(R.id.tv_item2);
        tvItem3 = findViewById(R.id.tv_item3);
        tvItem3Line = findViewById(R.id.tv_item3_line);
        tvCancel = findViewById(R.id.tv_cancel);

        tvItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is registered are ignored, and the dialog stays open
                // either way, so the listener has to dismiss it if needed.
                if (listener != null) {
                    listener.onItemClick(tvItem1, 0);
                }
            }
        });
        tvItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(tvItem2, 1);
                }
            }
        });
        tvItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(tvItem3, 2);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Sets the first two items and hides the title, its divider, the third item and that item's
     * divider, which leaves two choices and cancel.
     */
    public void setShellItem(String item1, String item2) {
        tvItem1.setText(item1);
        tvItem2.setText(item2);
        title.setVisibility(View.GONE);
        titleLine.setVisibility(View.GONE);
        tvItem3Line.setVisibility(View.GONE);
        tvItem3.setVisibility(View.GONE);
    }

    public void setSelect(int selectPosition) {
        this.selectPosition = selectPosition;
        setSelect();
    }

    /**
     * Swaps two colours between the first two items: for 0 the first gets #D8D8D8 and the second
     * #67A1EC, for 1 the reverse. Any other value leaves both unchanged, and the third item is
     * never recoloured.
     */
    private void setSelect() {
        if (selectPosition == 0) {
            tvItem1.setTextColor(Color.parseColor("#D8D8D8"));
            tvItem2.setTextColor(Color.parseColor("#67A1EC"));
        } else if (selectPosition == 1) {
            tvItem1.setTextColor(Color.parseColor("#67A1EC"));
            tvItem2.setTextColor(Color.parseColor("#D8D8D8"));
        }
    }

    public void setOnItemClickListener(OnShellItemListener listener) {
        this.listener = listener;
    }

    /**
     * position is 0, 1 or 2 for the first, second or third item, and view is the tapped TextView.
     */
    public interface OnShellItemListener {
        /**
         * 列表中item点击事件
         *
         * @param view
         * @param position
         */
        void onItemClick(View view, int position);
    }

}
