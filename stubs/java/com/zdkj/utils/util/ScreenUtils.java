// Stand-in for the maker's utility library (com.zdkj.utils, shaped like AndroidUtilCode): not served; written from
// its callers.
package com.zdkj.utils.util;

import android.content.res.Resources;

public final class ScreenUtils {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
