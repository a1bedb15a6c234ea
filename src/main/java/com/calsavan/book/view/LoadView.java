package com.calsavan.book.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.calsavan.book.R;
import com.calsavan.book.databinding.LoadingViewBinding;

/**
 * Cover for a page while its data loads, or when the data is empty or failed to load
 * (layout loading_view). It starts hidden; the retry buttons of the empty and error states call
 * the OnRefreshListener with the id of the tapped button.
 */
public class LoadView extends FrameLayout {
    private final LoadingViewBinding binding;
    private int backgroundColor;
    private OnRefreshListener onRefreshListener;

    public LoadView(Context context) {
        this(context, null);
    }

    public LoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout becomes this view's child.
        binding = LoadingViewBinding.inflate(LayoutInflater.from(context), this, true);
        // page_bg stays the background until setDarkBackGroundColor is called.
        backgroundColor = ContextCompat.getColor(context, R.color.page_bg);
        // Taps do not reach the page under the cover.
        setClickable(true);
        // Both retry buttons share one handler. The view id tells which one was tapped.
        binding.errorBtn.setOnClickListener(this::onRetry);
        binding.emptyBtn.setOnClickListener(this::onRetry);
        // Hidden at start. Only a show method makes the cover appear.
        setVisibility(GONE);
    }

    private void onRetry(View v) {
        if (onRefreshListener != null) {
            // Without a listener, a retry tap does nothing.
            onRefreshListener.OnClick(v.getId());
        }
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Loading over the page, which stays visible under it.
     */
    public void showLoading() {
        showLoading(false);
    }

    /**
     * showBackground true hides the page under the background colour while loading.
     */
    public void showLoading(boolean showBackground) {
        show(binding.llLoading, showBackground);
    }

    public void showError() {
        show(binding.llError, true);
    }

    public void showEmpty() {
        show(binding.llEmpty, true);
    }

    public void showEmpty(int imgRes, String text) {
        // The image and text are set before showing, so the state never appears with old content.
        binding.ivEmpty.setImageResource(imgRes);
        setEmptyText(text);
        showEmpty();
    }

    public void setEmptyText(String text) {
        binding.tvEmpty.setText(text);
    }

    public void dimiss() {
        // Hides the whole cover. The state children keep their visibility until the next show.
        setVisibility(GONE);
    }

    /**
     * Background of the empty and error states and of showLoading(true) on dark pages.
     */
    public void setDarkBackGroundColor() {
        setDarkBackGroundColor(R.color.black);
    }

    public void setDarkBackGroundColor(int colorRes) {
        // Read only by the next show call. A state already on screen keeps its colour.
        backgroundColor = ContextCompat.getColor(getContext(), colorRes);
    }

    private void show(View state, boolean showBackground) {
        // Exactly one state child is visible after each show.
        binding.llLoading.setVisibility(state == binding.llLoading ? VISIBLE : GONE);
        binding.llEmpty.setVisibility(state == binding.llEmpty ? VISIBLE : GONE);
        binding.llError.setVisibility(state == binding.llError ? VISIBLE : GONE);
        // Transparent lets the page show through while loading.
        setBackgroundColor(showBackground ? backgroundColor : Color.TRANSPARENT);
        setVisibility(VISIBLE);
    }

    public interface OnRefreshListener {
        void OnClick(int id);
    }
}
