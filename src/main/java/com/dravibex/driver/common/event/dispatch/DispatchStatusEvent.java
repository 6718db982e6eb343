/*
 * Event with a dispatch status code and a server message, both fixed at construction.
 */
package com.dravibex.driver.common.event.dispatch;

/**
 * 调度状态：1 后台已结束调度（带服务端消息），2 司机结束调度，3 司机结束调度且不提示错误。
 */
public class DispatchStatusEvent {
    private final int status;
    private final String message;

    /**
     * This form sets the message to an empty string rather than null.
     */
    public DispatchStatusEvent(int status) {
        this(status, "");
    }

    public DispatchStatusEvent(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
