/*
 * Result event for an order status switch, built through one of three constructors.
 */
package com.dravibex.driver.common.event.order;

/**
 * 切换订单状态的结果：成功时带新状态，失败时可带错误码与错误信息。
 */
public class SwitchOrderStatusEvent {
    private final boolean success;
    /**
     * Fields the chosen constructor does not set keep Java defaults: status and code are 0, and
     * message is null. For example, new SwitchOrderStatusEvent(false) has code 0 and message null.
     */
    private int status;
    private int code;
    private String message;

    public SwitchOrderStatusEvent(boolean success) {
        this.success = success;
    }

    public SwitchOrderStatusEvent(boolean success, int status) {
        this.success = success;
        this.status = status;
    }

    public SwitchOrderStatusEvent(boolean success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
