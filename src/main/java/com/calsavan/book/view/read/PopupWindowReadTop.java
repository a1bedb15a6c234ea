/*
 * Popup for the reader's top bar, inflated from popup_read_top and sliding in with the top popup
 * animation.
 */
package com.calsavan.book.view.read;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.calsavan.book.R;

public class PopupWindowReadTop extends PopupWindow {


    private final Context mContext;



    public boolean isPopShow(){
        return this.isShowing();
    }

    public void popDismiss(){
        // Dismisses only while showing, so extra calls do nothing.
        if (this.isShowing()){
            this.dismiss();
        }
    }

    public PopupWindowReadTop(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
        View contentView = View.inflate(context, com.calsavan.book.R.layout.popup_read_top, null);
        // 加载弹出框的布局
        this.setContentView(contentView);
        this.mContext = context;
        // 设置弹出窗口的宽，高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Wrap-content height replaces the match-parent height given to super, so only the bar's
        // own height is covered.
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.anim_top_popwindow);
    }


}
