// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout): not served; written from its callers.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
