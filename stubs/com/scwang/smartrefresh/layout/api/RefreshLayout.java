/* Stand-in for RefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout 1.x), which no
   reachable registry serves in a matching form: the refresh layout's interface. Written for this
   project; not the library's code. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Controls a pull-down refresh / pull-up load-more layout.
 */
public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Whether reaching the end of the content by scrolling starts a load-more by itself. */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Ends a running refresh after the given delay in milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends a running refresh now; success picks the closing text. */
    RefreshLayout finishRefresh(boolean success);

    /** Ends a running load-more after the given delay in milliseconds. */
    RefreshLayout finishLoadMore(int delayed);

    /** Ends a running load-more now; success picks the closing text. */
    RefreshLayout finishLoadMore(boolean success);
}
