/*
 * Event that says whether the network is now connected; the flag is fixed when the event is
 * created.
 */
package com.dravibex.driver.common.event;

/**
 * 网络连接状态变化。
 */
public class NetworkChangeEvent {
    private final boolean connected;

    public NetworkChangeEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
