// Stand-in for the maker's utility library (com.zdkj.utils, shaped like AndroidUtilCode): not served; written from
// its callers.
package com.zdkj.utils.util;

import android.os.Build;

public final class DeviceUtils {
    public static int getSDKVersionCode() {
        return Build.VERSION.SDK_INT;
    }
}
