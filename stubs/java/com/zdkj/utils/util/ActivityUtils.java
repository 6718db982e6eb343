// Stand-in for the maker's utility library (com.zdkj.utils, shaped like AndroidUtilCode): not served; written from
// its callers.
package com.zdkj.utils.util;

import android.app.Activity;

import java.util.Iterator;

public final class ActivityUtils {
    /** The activity last created or resumed that is not finishing; null before any. */
    public static Activity getTopActivity() {
        for (Iterator<Activity> it = Utils.ACTIVITIES.descendingIterator(); it.hasNext(); ) {
            Activity activity = it.next();
            if (!activity.isFinishing()) return activity;
        }
        return null;
    }
}
