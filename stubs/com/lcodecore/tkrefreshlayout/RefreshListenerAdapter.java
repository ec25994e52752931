// Stand-in for RefreshListenerAdapter (com.lcodecore:tkrefreshlayout), which no registry serves: only the
// callbacks this app overrides.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
