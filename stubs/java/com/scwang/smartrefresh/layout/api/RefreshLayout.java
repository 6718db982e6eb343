// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout): not served; written from its callers.
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as its listeners and creators see it (shrunk name a.j in the app, pointed here). */
public interface RefreshLayout {
    boolean autoRefresh();

    boolean autoLoadMore();

    /** finishRefresh */
    RefreshLayout e();

    /** finishLoadMore */
    RefreshLayout f();

    /** setEnableLoadMore */
    RefreshLayout b(boolean enabled);
}
