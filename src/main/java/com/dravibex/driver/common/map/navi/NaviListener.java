/*
 * Navigation listener whose setEnabled only switches voice announcements; dismissRouteLoading does
 * nothing unless a subclass overrides it.
 */
package com.dravibex.driver.common.map.navi;

/**
 * 拼车行程的导航监听：setEnabled 开关导航语音播报
 */
public class NaviListener extends NaviListenerAdapter {

    public void setEnabled(boolean enabled) {
        setSpeakEnabled(enabled);
    }

    /**
     * 算路结束（成功或失败）时调用，需要显示算路进度的子类在此收起
     */
    protected void dismissRouteLoading() {

    }
}
