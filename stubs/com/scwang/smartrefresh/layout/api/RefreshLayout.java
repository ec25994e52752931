// Stand-in for RefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout 1.x), which no registry serves: the layout
// handed to OnRefreshListener / OnLoadMoreListener.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();
}
