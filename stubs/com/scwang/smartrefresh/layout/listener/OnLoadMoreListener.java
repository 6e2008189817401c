/* Stand-in for OnLoadMoreListener (com.scwang.smartrefresh:SmartRefreshLayout 1.x), which no
   reachable registry serves in a matching form: pull-up load-more callback. Written for this
   project; not the library's code. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when a load-more starts.
 */
public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
