/*
 * Event that pairs an order status code with an optional push bean.
 */
package com.dravibex.driver.common.event.order;

import com.dravibex.driver.data.entity.PushBean;

/**
 * 订单状态提醒：状态 1 为订单已结算（只提示），其余状态带推送消息，首页显示 getMessage().getContent()。
 */
public class OrderStatusEvent {
    private final int status;
    private final PushBean message;

    /**
     * This form leaves the message null, as for status 1, so receivers must check it before
     * calling getContent.
     */
    public OrderStatusEvent(int status) {
        this(status, null);
    }

    public OrderStatusEvent(int status, PushBean message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public PushBean getMessage() {
        return message;
    }
}
