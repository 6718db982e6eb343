// Stand-in for the maker's utility library (com.zdkj.utils, shaped like AndroidUtilCode): not served; written from
// its callers.
package com.zdkj.utils.util;

import android.text.TextUtils;

import java.util.List;

public final class StringUtils {
    public static String join(String separator, List<String> list) {
        return list == null ? "" : TextUtils.join(separator, list);
    }
}
