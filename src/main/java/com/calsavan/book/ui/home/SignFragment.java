/*
 * Hosts the rewards web page in a WebView and passes app and user details to it through a cookie.
 * initView clears existing cookies and chooses the test or production page depending on whether
 * NetApi.HOST is the production API host. It then configures the WebView, exposes JsInterfaceMain
 * as jsBridge, and writes a JSON "headers" cookie holding the device id, version, token, language
 * and daily read time. initData loads the page only after that, so initView must run first or the
 * page loads without the cookie. Two message-event types rewrite the cookie and reload the page.
 * When the view is destroyed, the WebView is detached and destroyed.
 */
package com.calsavan.book.ui.home;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.base.BaseFragment;
import com.calsavan.book.constansts.AppConstants;
import com.calsavan.book.constansts.UserConstants;
import com.calsavan.book.dao.MessageEvent;
import com.calsavan.book.databinding.ActivityWebViewBinding;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.util.RewardsUtils;
import com.calsavan.book.view.web.JsInterfaceMain;
import com.calsavan.reader.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class SignFragment extends BaseFragment<ActivityWebViewBinding> {
    private String loadUrl = "";
    private String title;


    /**
     * Shows the loading view when a page starts or a request fails, and hides it when the page
     * finishes. URL overrides are left to the default behaviour.
     */
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (viewBinding.loadView != null) {
                viewBinding.loadView.showLoading(true);
            }
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (viewBinding.loadView != null) {
                viewBinding.loadView.showLoading(true);
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (viewBinding.loadView != null) {
                viewBinding.loadView.dimiss();
            }
            super.onPageFinished(view, url);
        }
    };

    @Override
    protected void lazyInit() {
    }

    @Override
    public void initView() {

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true); // 允许使用cookies
        // Both session and persistent cookies are cleared before syncCookie writes a new one, so a
        // headers cookie left over from an earlier token is never sent. The cookie store is shared
        // by all WebViews in the app.
        cookieManager.removeSessionCookie(); // 移除
        cookieManager.removeAllCookie();

        // Any HOST other than the production API host selects the test rewards page.
        if (!NetApi.HOST.equals("https://api.example")) {
            loadUrl = "http://test-web.example/#/rewards";
        } else {
            loadUrl = "https://web.example/#/rewards";
        }
        viewBinding.webView.setBackgroundColor(getResources().getColor(R.color.purple_200));

        viewBinding.loadView.setDarkBackGroundColor();

        int height = ReaderApplication.getInstance().getStatusBarHeight();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewBinding.parentLayout.getLayoutParams();
        // Pushes the page content below the status bar by that bar's height.
        layoutParams.topMargin = height;

        WebSettings settings = viewBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);//来指定是否运行执行页面中嵌入的JavaScript脚本。默认的值为假，也就是不执行。
        settings.setDomStorageEnabled(true);//使用HTML5的Web存储功能
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);// 设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setDisplayZoomControls(false); // 隐藏原生的缩放控件
        settings.setAllowFileAccess(true);//设置webview是否可以访问file
        settings.setAppCacheEnabled(true);//开启HTML5的Application Cashe功能
        settings.setDatabaseEnabled(true);
        viewBinding.webView.setWebViewClient(webViewClient);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSavePassword(false);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        WebView.setWebContentsDebuggingEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, HTTP resources are never loaded into an HTTPS page.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Page scripts reach JsInterfaceMain under the global name jsBridge.
        viewBinding.webView.addJavascriptInterface(new JsInterfaceMain(context), "jsBridge");
        viewBinding.webView.setFocusable(true);
        viewBinding.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        viewBinding.webView.setVerticalScrollBarEnabled(false);
        long readTime = RewardsUtils.getNewDayReadTime();
        // Integer division drops the remainder, so a value of 150 becomes 2.
        readTime = readTime / 60;
        Map<String, String> map = new HashMap<>();
        map.put("appName", "calsavan");
        map.put("udid", UserConstants.getUUid());
        map.put("appVersion", "" + AppConstants.getVersionCode());
        // trim() is called directly on the token, so getToken must not return null here.
        map.put("Authorization", UserConstants.getToken().trim());
        map.put("readTime", "" + readTime);
        map.put("lang", AppConstants.getLanguageName());
        LogUtil.loge("readTime " + " " + readTime);
        // The cookie is written here, before initData calls loadUrl, so the first page request
        // already carries it.
        syncCookie(loadUrl, map);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden();
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        // Either of these two event types rebuilds the same map as initView and rewrites the
        // cookie. Any other type is ignored.
        switch (messageEvent.type) {
            case 11000:
            case 12000:
                long readTime = RewardsUtils.getNewDayReadTime();
                readTime = readTime / 60;
                Map<String, String> map = new HashMap<>();
                map.put("appName", "calsavan");
                map.put("udid", UserConstants.getUUid());
                map.put("appVersion", "" + AppConstants.getVersionCode());
                map.put("Authorization", UserConstants.getToken().trim());
                map.put("readTime", "" + readTime);
                map.put("lang", AppConstants.getLanguageName());
                LogUtil.loge("readTime " + " " + readTime);
                syncCookie(loadUrl, map);
                // The reload is posted to run 500 ms after the cookie has been rewritten and
                // flushed, instead of running straight away.
                viewBinding.webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewBinding.webView.reload();
                    }
                }, 500);
                break;
        }
    }

    /**
     * Serialises headers to JSON with Gson and stores it as the cookie value "headers=<json>" for
     * url. For example, {"lang":"en"} becomes headers={"lang":"en"}. Any exception is swallowed,
     * so a failure leaves the page without the cookie and reports nothing.
     */
    private void syncCookie(String url, Map<String, String> headers) {

        try {
            Gson gson = new Gson();
            String jsonString = gson.toJson(headers);
            // Before API 21, CookieSyncManager must be created before it can sync. From API 21 on,
            // CookieManager.flush persists the cookies instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.createInstance(ReaderApplication.getInstance());
            }
            CookieManager instance = CookieManager.getInstance();
            StringBuilder cookieValue = new StringBuilder();
            String domain = ";domain=" + NetApi.HOST;
            cookieValue.append(domain);
            cookieValue.append(";path=/");
            instance.setCookie(url, cookieValue.toString());
            instance.setCookie(url, "headers=" + jsonString);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                instance.flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void initData() {
        LogUtil.loge("WebViewActivity", "WebViewActivity:" + loadUrl);
        viewBinding.webView.loadUrl(loadUrl);
        viewBinding.webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key walks back through the page history while there is any. Returning
                // false otherwise lets the host handle the key.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (viewBinding.webView.canGoBack()) {
                        viewBinding.webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        viewBinding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // A permission request is granted only when it comes from the same origin as
                // loadUrl; a request from any other origin is denied.
                if (isPageOrigin(request.getOrigin())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 98% progress or above the loader is hidden. Below that, it is made visible
                // again.
                if (newProgress >= 98) {
                    if (viewBinding.loadView != null) {
                        viewBinding.loadView.dimiss();
                    }
                } else {
                    if (viewBinding.loadView.getVisibility() != View.VISIBLE) {
                        viewBinding.loadView.setVisibility(View.VISIBLE);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String t) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                return super.onConsoleMessage(cm);
            }

            // Returning true claims the chooser request, but filePathCallback is never called
            // here, so the page receives no files.
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {


                return true;
            }

        });
    }

    /**
     * Compares scheme, host and port. Uri.getPort returns -1 when no port is written, so an origin
     * without a port matches a loadUrl without one. An origin with an explicit 443 does not match
     * a loadUrl with no port, because 443 is not equal to -1.
     */
    private boolean isPageOrigin(Uri origin) {
        if (origin == null || TextUtils.isEmpty(loadUrl)) {
            return false;
        }
        // The fragment part of loadUrl does not change the scheme, host or port compared below.
        Uri page = Uri.parse(loadUrl);
        return TextUtils.equals(origin.getScheme(), page.getScheme())
                && TextUtils.equals(origin.getHost(), page.getHost())
                && origin.getPort() == page.getPort();
    }

    @Override
    public ActivityWebViewBinding getViewBinding() {
        return ActivityWebViewBinding.inflate(layoutInflater);
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView so that viewBinding still refers to the live WebView.
        destory();
        super.onDestroyView();
    }

    public void destory() {
        // Resets the app-wide H5 day value to "" whenever this view is torn down.
        AppConstants.setH5Day("");
        if (viewBinding.webView != null) {
            try {
                // The WebView is removed from its parent before it is destroyed; any exception
                // raised while detaching is ignored.
                ViewGroup parent = (ViewGroup) viewBinding.webView.getParent();
                if (parent != null) {
                    parent.removeView(viewBinding.webView);
                }
            } catch (Exception e) {
            }
            viewBinding.webView.freeMemory();
            viewBinding.webView.removeAllViews();
            viewBinding.webView.destroy();
            // System.gc only asks the runtime to collect garbage and does not force a collection.
            System.gc();
        }
    }

}
