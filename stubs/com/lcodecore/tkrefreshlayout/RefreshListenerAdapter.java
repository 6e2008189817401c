/* Stand-in for RefreshListenerAdapter (com.lcodecore:twinklingrefreshlayout), which no reachable
   registry serves: refresh and load-more callbacks of TwinklingRefreshLayout. Written for this
   project; not the library's code. */
package com.lcodecore.tkrefreshlayout;

/**
 * Callbacks of {@link TwinklingRefreshLayout}; override the ones needed.
 */
public abstract class RefreshListenerAdapter {

    /**
     * Only onRefresh and onLoadMore exist here. The library's adapter also has pulling, releasing
     * and finish callbacks.
     */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
