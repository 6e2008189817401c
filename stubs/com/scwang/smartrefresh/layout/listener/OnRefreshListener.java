/* Stand-in for OnRefreshListener (com.scwang.smartrefresh:SmartRefreshLayout 1.x), which no
   reachable registry serves in a matching form: pull-down refresh callback. Written for this
   project; not the library's code. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when a pull-down refresh starts.
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
