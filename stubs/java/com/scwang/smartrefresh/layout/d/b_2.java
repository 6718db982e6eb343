// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout): not served; written from its callers.
package com.scwang.smartrefresh.layout.d;

import android.content.res.Resources;

/** SmartUtil. */
public class b_2 {
    /** dp2px */
    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
