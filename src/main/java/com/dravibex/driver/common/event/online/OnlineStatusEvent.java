/*
 * Event that says whether the driver is now online; it is fixed when the event is created.
 */
package com.dravibex.driver.common.event.online;

/**
 * 上线 / 下线状态变化。
 */
public class OnlineStatusEvent {
    private final boolean online;

    public OnlineStatusEvent(boolean online) {
        this.online = online;
    }

    public boolean isOnline() {
        return online;
    }
}
