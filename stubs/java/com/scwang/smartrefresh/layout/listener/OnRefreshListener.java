// Stand-in for SmartRefreshLayout 1.x's OnRefreshListener (library not served here).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /** Called when the user pulled the content down far enough; end it with finishRefresh(). */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
