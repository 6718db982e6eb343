// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout): not served; written from its callers.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** (shrunk name c.d_2 in the app, pointed here) */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
