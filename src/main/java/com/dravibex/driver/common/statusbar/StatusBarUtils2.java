/*
 * Looks up the platform's status_bar_height dimension by name and returns its pixel size. If
 * getIdentifier finds no such resource, it returns 0 and so does this method.
 */
package com.dravibex.driver.common.statusbar;

import android.content.Context;

/**
 * 状态栏高度(px)，取系统的 status_bar_height
 */
public class StatusBarUtils2 {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
