/*
 * Returns the status bar height in pixels by delegating to StatusBarUtils2, with the Activity
 * serving as the Context.
 */
package com.dravibex.driver.common.statusbar;

import android.app.Activity;

/**
 * 状态栏高度(px)
 */
public class StatusBarHeightUtils {

    public static int getStatusBarHeight(Activity activity) {
        return StatusBarUtils2.getStatusBarHeight(activity);
    }
}
