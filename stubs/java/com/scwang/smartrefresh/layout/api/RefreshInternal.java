// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout): not served; written from its callers.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** What the layout asks of its header and footer. */
public interface RefreshInternal {
    View getView();

    void onStartAnimator(RefreshLayout layout);

    void onFinish(RefreshLayout layout, boolean success);
}
