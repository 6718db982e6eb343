// Stand-in for the maker's utility library (com.zdkj.utils, shaped like AndroidUtilCode): not served; written from
// its callers.
package com.zdkj.utils.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppUtils {
    private static PackageInfo info() {
        try {
            return Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getAppVersionCode() {
        PackageInfo info = info();
        return info == null ? -1 : info.versionCode;
    }

    public static String getAppVersionName() {
        PackageInfo info = info();
        return info == null ? "" : info.versionName;
    }
}
