/*
 * Shows a shelf title bar that switches between a normal mode and an edit mode for selecting
 * books. Tapping the change button calls setEditVisibility(true), which shows select and cancel,
 * hides change and the logo, and resets the select-all icon. Cancel reverses this. Every button
 * first runs its optional caller listener, read at click time, then its built-in action. Only
 * search navigates; select and language do nothing beyond the listener and preventDuplicateClicks.
 */
package com.calsavan.book.view.shelf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calsavan.book.R;
import com.calsavan.book.base.baseview.BaseView;
import com.calsavan.book.databinding.ViewSelectorPublicTitleBinding;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.util.ViewExtensionUtils;

public class SelectorTitleView extends BaseView<ViewSelectorPublicTitleBinding> {

    /**
     * Each of these is null until its setter runs. A null listener just skips the caller step of
     * that button's click.
     */
    private View.OnClickListener searchButtonOnClickListener;
    private View.OnClickListener changedButtonOnClickListener;
    private View.OnClickListener languageClickListener;
    private View.OnClickListener mineButtonOnClickListener;
    private View.OnClickListener selectButtonOnClickListener;
    private View.OnClickListener cancelButtonOnClickListener;


    public SelectorTitleView(Context context) {
        super(context);
    }

    public SelectorTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectorTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSearchButtonOnClickListener(View.OnClickListener searchButtonOnClickListener) {
        this.searchButtonOnClickListener = searchButtonOnClickListener;
    }

    @Override
    protected ViewSelectorPublicTitleBinding getViewBinding() {
        return ViewSelectorPublicTitleBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView() {
        viewBinding.searchButton.setOnClickListener(view -> {
            if (searchButtonOnClickListener != null)
                searchButtonOnClickListener.onClick(view);
            ActivityUtils.goSearchActivity(context);
            ViewExtensionUtils.preventDuplicateClicks(view);
        });

        viewBinding.changedButton.setOnClickListener(view -> {
            if (changedButtonOnClickListener != null)
                changedButtonOnClickListener.onClick(view);
            // The switch to edit mode comes after the caller's listener, so that listener still
            // sees the bar in normal mode.
            setEditVisibility(true);
            ViewExtensionUtils.preventDuplicateClicks(view);
        });

        viewBinding.selectButton.setOnClickListener(view -> {
            if (selectButtonOnClickListener != null)
                selectButtonOnClickListener.onClick(view);
            ViewExtensionUtils.preventDuplicateClicks(view);
        });

        viewBinding.cancelButton.setOnClickListener(view -> {
            if (cancelButtonOnClickListener != null)
                cancelButtonOnClickListener.onClick(view);
            // Cancel always returns to normal mode, which also resets the select-all icon through
            // setEditVisibility.
            setEditVisibility(false);
            ViewExtensionUtils.preventDuplicateClicks(view);
        });

        viewBinding.language.setOnClickListener(view -> {
            if (languageClickListener != null) {
                languageClickListener.onClick(view);
            }
            ViewExtensionUtils.preventDuplicateClicks(view);
        });

    }

    public void setSearchButtonVisibility(boolean isShow) {
        viewBinding.searchButton.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setChangedButtonVisibility(boolean isShow) {
        viewBinding.changedButton.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Select and cancel move opposite to the change button and the logo, so true gives select and
     * cancel VISIBLE and change and logo GONE. Ending with setSelectedAllStatus(false) means every
     * mode switch, in either direction, shows the icon as unselected.
     */
    public void setEditVisibility(boolean isShow) {
        viewBinding.selectButton.setVisibility(isShow ? VISIBLE : GONE);
        viewBinding.cancelButton.setVisibility(isShow ? VISIBLE : GONE);
        viewBinding.changedButton.setVisibility(isShow ? GONE : VISIBLE);
        viewBinding.discoverLogo.setVisibility(isShow ? GONE : VISIBLE);
        setSelectedAllStatus(false);

    }

    /**
     * Only the logo follows isShow. The change button becomes VISIBLE in both cases, and select
     * and cancel are left as they are.
     */
    public void setLibDefaultVisibility(boolean isShow) {
        viewBinding.discoverLogo.setVisibility(isShow ? VISIBLE : GONE);
        viewBinding.changedButton.setVisibility(VISIBLE);
    }

    /**
     * Swaps the allIv drawable between selected_book and un_selected_book. The class keeps no
     * select-all flag, so the icon is the only record of that state here.
     */
    public void setSelectedAllStatus(boolean isSelectAll) {
        viewBinding.allIv.setImageDrawable(ContextCompat.getDrawable(context,
                isSelectAll ? R.drawable.selected_book : R.drawable.un_selected_book));
    }

    public void setChangedButtonOnClickListener(View.OnClickListener changedButtonOnClickListener) {
        this.changedButtonOnClickListener = changedButtonOnClickListener;
    }

    public void setlanguageClickListener(View.OnClickListener languageClickListener) {
        this.languageClickListener = languageClickListener;
    }

    public void setSelectButtonOnClickListener(View.OnClickListener selectButtonOnClickListener) {
        this.selectButtonOnClickListener = selectButtonOnClickListener;
    }

    public void setCancelButtonOnClickListener(View.OnClickListener cancelButtonOnClickListener) {
        this.cancelButtonOnClickListener = cancelButtonOnClickListener;
    }
}
