/*
 * Forwards to ResourceUtils.getColor, which resolves the color against the application context.
 */
package com.dravibex.driver.util;

import com.dravibex.driver.utils.ResourceUtils;

/**
 * 颜色资源。
 */
public class ColorUtils {

    public static int getColor(int colorRes) {
        return ResourceUtils.getColor(colorRes);
    }
}
