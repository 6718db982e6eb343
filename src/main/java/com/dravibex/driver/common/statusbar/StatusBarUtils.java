/*
 * Static wrappers around StatusBarUtil from com.jaeger.library that pass the Activity straight
 * through. Only setStatusBar changes the window directly before delegating.
 */
package com.dravibex.driver.common.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jaeger.library.StatusBarUtil;

/**
 * 沉浸式状态栏：内容延伸到状态栏下，状态栏为给定透明度的黑色；light = 深色图标，dark = 浅色图标
 */
public class StatusBarUtils {

    /** 全透明状态栏 */
    public static void setTransparent(Activity activity) {
        // Makes the same call as setTranslucentForImageView, with alpha 0 and no view to offset.
        StatusBarUtil.a(activity, 0, null);
    }

    /** 半透明状态栏(alpha 0-255)，needOffsetView 下移一个状态栏高度(只移一次) */
    public static void setTranslucentForImageView(Activity activity, int alpha, View needOffsetView) {
        StatusBarUtil.a(activity, alpha, needOffsetView);
    }

    public static void setStatusBarColor(Activity activity, int alpha, View needOffsetView) {
        // Makes exactly the call that setTranslucentForImageView makes.
        StatusBarUtil.a(activity, alpha, needOffsetView);
    }

    public static void setLightMode(Activity activity) {
        StatusBarUtil.a(activity);
    }

    public static void setLightStatusBar(Activity activity) {
        // Makes the same call as setLightMode.
        StatusBarUtil.a(activity);
    }

    public static void setDarkStatusBar(Activity activity) {
        StatusBarUtil.b(activity);
    }

    /** 白色状态栏、深色图标，内容不延伸到状态栏下(白色标题栏的页面) */
    public static void setStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both
        // needed for Window.setStatusBarColor to take effect; that method exists from API 21.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        // Finishes with the same call as setLightMode.
        StatusBarUtil.a(activity);
    }
}
