// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout): not served; written from its callers.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** OnRefreshLoadMoreListener: a = onRefresh, b = onLoadMore. */
public interface e {
    void a(RefreshLayout refreshLayout);

    void b(RefreshLayout refreshLayout);
}
