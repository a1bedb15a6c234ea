// Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener (library not served here).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    /** Called when the content reached its end (or was pulled up); end it with finishLoadMore(). */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
