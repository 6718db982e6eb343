/*
 * Keeps one PathPlanningStrategySettingPopup per Activity, creating it on the first show and
 * refreshing its data on later shows. release drops it, so the next show builds a new one.
 */
package com.dravibex.driver.common.popup;

import android.app.Activity;
import android.view.View;

/**
 * 地图页的设置弹窗：路线偏好与导航开关(PathPlanningStrategySettingPopup)，关闭时把改动以 PathStrategyEvent 发出
 */
public class MapPopup {

    private final Activity activity;
    private PathPlanningStrategySettingPopup popup;

    public MapPopup(Activity activity) {
        this.activity = activity;
    }

    /**
     * 打开弹窗，每次打开前从 AppApplication 重新读取当前设置
     */
    public void show(View anchor) {
        if (popup == null) {
            popup = new PathPlanningStrategySettingPopup(activity);
        } else {
            popup.refreshData();
        }
        if (!popup.h()) {
            popup.g();
        }
    }

    public void release() {
        if (popup != null && popup.h()) {
            popup.o();
        }
        // Cleared even when the popup was not showing, so the next show always rebuilds it.
        popup = null;
    }
}
