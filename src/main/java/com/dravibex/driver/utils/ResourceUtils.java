/*
 * All resource lookups go through the application returned by Utils.getApp(); isFastClick keeps a
 * shared map of last click times per id.
 */
package com.dravibex.driver.utils;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.zdkj.utils.util.Utils;

/**
 * 资源读取（颜色、字符串、图片）与防重复点击。
 */
public class ResourceUtils {
    private static final long FAST_CLICK_MILLIS = 1000L;
    /**
     * Guarded by the synchronized isFastClick, its only user.
     */
    private static final SparseArray<Long> lastClicks = new SparseArray<>();

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(Utils.getApp(), colorRes);
    }

    public static String getString(int stringRes) {
        return Utils.getApp().getString(stringRes);
    }

    public static String getString(int stringRes, Object... args) {
        return Utils.getApp().getString(stringRes, args);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(Utils.getApp(), drawableRes);
    }

    /**
     * 同一个 id（通常是 view id）在 1 秒内再次点击时返回 true。
     */
    public static synchronized boolean isFastClick(int id) {
        long now = System.currentTimeMillis();
        Long last = lastClicks.get(id);
        // Every call records its time, rejected ones included, so taps every 600 ms return false
        // once and then true each time; entries are never removed.
        lastClicks.put(id, now);
        return last != null && now - last < FAST_CLICK_MILLIS;
    }
}
