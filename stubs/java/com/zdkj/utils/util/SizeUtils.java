// Stand-in for the maker's utility library (com.zdkj.utils, shaped like AndroidUtilCode): not served; written from
// its callers.
package com.zdkj.utils.util;

import android.view.View;
import android.view.ViewGroup;

public final class SizeUtils {
    /** the height the view wants, measured unattached: its layout height if fixed, else unbounded */
    public static int getMeasuredHeight(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int spec = lp != null && lp.height > 0 ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), spec);
        return view.getMeasuredHeight();
    }
}
