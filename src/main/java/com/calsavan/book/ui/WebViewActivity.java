/*
 * Hosts one WebView. initView sets the title and a WebViewClient that shows the loading overlay
 * while a page loads. initData loads the url from the intent, and onDestroy releases the WebView.
 * The client must be set before loadUrl, so that the first page start already shows the overlay.
 */
package com.calsavan.book.ui;

import android.graphics.Bitmap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calsavan.book.base.BaseFragmentActivity;
import com.calsavan.book.databinding.ActivityWebViewBinding;

/**
 * Shows one web page (legal pages, cancellation rules, pushed links). The url and title come from
 * the "loadUrl" and "title" extras set by ActivityUtils.goWebViewActivity; the layout's own
 * toolbar goes back.
 */
public class WebViewActivity extends BaseFragmentActivity<ActivityWebViewBinding> {

    @Override
    public ActivityWebViewBinding getViewBinding() {
        return ActivityWebViewBinding.inflate(layoutInflater);
    }

    @Override
    protected boolean setToolBarVisible() {
        // false hides the base class's toolbar, because the layout's titleView is used instead.
        return false;
    }

    @Override
    public void initView() {
        viewBinding.titleView.setToobarTitle(getIntent().getStringExtra("title"));
        WebSettings settings = viewBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        viewBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Shown on every page start, including links followed inside the view;
                // onPageFinished hides it again.
                viewBinding.loadView.showLoading(true);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                viewBinding.loadView.dimiss();
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    public void initData() {
        String loadUrl = getIntent().getStringExtra("loadUrl");
        // Without a url, nothing is loaded and the view stays blank.
        if (loadUrl != null) {
            viewBinding.webView.loadUrl(loadUrl);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy(), so its resources are freed while the
        // activity still exists.
        viewBinding.webView.destroy();
        super.onDestroy();
    }
}
