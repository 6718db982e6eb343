// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout): not served; written from its callers.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
