/*
 * Forwards to ResourceUtils.getString, which reads the string from the application context.
 */
package com.dravibex.driver.util;

import com.dravibex.driver.utils.ResourceUtils;

/**
 * 字符串资源。
 */
public class ResUtils {

    public static String getString(int stringRes) {
        return ResourceUtils.getString(stringRes);
    }
}
