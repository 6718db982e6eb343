/*
 * Event with one int mode code, fixed at construction; receivers branch on its value.
 */
package com.dravibex.driver.common.event;

/**
 * 路线偏好设置变化：0 路线偏好有改动，1 打开导航开关，2 关闭导航开关。
 */
public class PathStrategyEvent {
    private final int mode;

    public PathStrategyEvent(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
