/*
 * Event that says whether the screen should stay on; it is set once, when the event is created.
 */
package com.dravibex.driver.common.event;

/**
 * 屏幕常亮设置变化。
 */
public class ScreenLightEvent {
    private final boolean keepOn;

    public ScreenLightEvent(boolean keepOn) {
        this.keepOn = keepOn;
    }

    public boolean isKeepOn() {
        return keepOn;
    }
}
