/*
 * Event with the listen-mode code to save. For example, the second page, index 1, sends 2.
 */
package com.dravibex.driver.common.event.listenmodel;

/**
 * 保存听单模式：1 全部，2 预约，3 自选（当前页序号加 1）。
 */
public class ListenModelUpdateEvent {
    private final int listenModelType;

    public ListenModelUpdateEvent(int listenModelType) {
        this.listenModelType = listenModelType;
    }

    public int getListenModelType() {
        return listenModelType;
    }
}
