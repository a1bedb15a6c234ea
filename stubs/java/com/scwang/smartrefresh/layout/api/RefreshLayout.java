// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (library not served here): the layout as the
// refresh and load-more listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /**
     * These setters return void, unlike the library's chaining ones.
     */
    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);

    void setEnableAutoLoadMore(boolean enabled);

    void finishRefresh();

    void finishLoadMore();
}
