/*
 * Shows a title bar with a search button, a right-hand text button (bookLib) and a title field,
 * inflated through BaseView's getViewBinding hook and wired in initView. Each button first runs an
 * optional caller listener. The search button still opens the search screen afterwards, while a
 * set bookLib listener replaces the library jump. The setTop methods change both buttons together
 * and leave the title field untouched.
 */
package com.calsavan.book.view.shelf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.calsavan.book.base.baseview.BaseView;
import com.calsavan.book.databinding.ViewSearchTitleBinding;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.util.ViewExtensionUtils;

public class SearchTitleView extends BaseView<ViewSearchTitleBinding> {

    /**
     * Null until its setter runs. The click lambdas read the field at click time, so setting it
     * after initView still takes effect.
     */
    private View.OnClickListener searchButtonOnClickListener;

    private View.OnClickListener bookLibClickListener;


    public SearchTitleView(Context context) {
        super(context);
    }

    public SearchTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected ViewSearchTitleBinding getViewBinding() {
        return ViewSearchTitleBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView() {
        viewBinding.searchButton.setOnClickListener(view -> {
            if (searchButtonOnClickListener != null)
                searchButtonOnClickListener.onClick(view);
            // The search screen opens whether or not the caller's listener ran, so that listener
            // can add to the jump but not cancel it.
            ActivityUtils.goSearchActivity(context);
            ViewExtensionUtils.preventDuplicateClicks(view);
        });

        viewBinding.bookLib.setOnClickListener(view -> {
            if (bookLibClickListener != null) {
                bookLibClickListener.onClick(view);
                // Returning here skips both the library jump and preventDuplicateClicks, so a set
                // listener fully takes over this button.
                return;
            }
            ActivityUtils.goBookLibActivity(context);
            ViewExtensionUtils.preventDuplicateClicks(view);

        });
    }

    public void setTopLayoutVisibility(int visibility) {
        viewBinding.searchButton.setVisibility(visibility);
        viewBinding.bookLib.setVisibility(visibility);
    }

    public void setTopLayoutAlpha(float alpha) {
        viewBinding.searchButton.setAlpha(alpha);
        viewBinding.bookLib.setAlpha(alpha);
    }

    public void setTitle(String title) {
        viewBinding.editText.setText(title);
    }

    public void setSearchButtonOnClickListener(View.OnClickListener searchButtonOnClickListener) {
        this.searchButtonOnClickListener = searchButtonOnClickListener;
    }

    public void setBookLibClickListener(View.OnClickListener bookLibClickListener) {
        this.bookLibClickListener = bookLibClickListener;
    }

    public void setRightText(String text) {
        viewBinding.bookLib.setText(text);
    }

}
