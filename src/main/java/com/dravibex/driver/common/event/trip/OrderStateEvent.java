/*
 * Event with one int carpool order state, fixed when the event is created.
 */
package com.dravibex.driver.common.event.trip;

/**
 * 拼车订单状态变化。
 */
public class OrderStateEvent {
    private final int state;

    public OrderStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
