/*
 * Event with one flag, fixed at creation, that tells receivers whether to show the GPS tip.
 */
package com.dravibex.driver.common.event.gps;

/**
 * GPS 状态：是否提示打开高精度定位。
 */
public class GpsStateEvent {
    private final boolean showTip;

    public GpsStateEvent(boolean showTip) {
        this.showTip = showTip;
    }

    public boolean isShowTip() {
        return showTip;
    }
}
