/*
 * Wraps the push bean of a cancelled order; the bean reference is kept as given and read through
 * getBean.
 */
package com.dravibex.driver.common.event.order;

import com.dravibex.driver.data.entity.PushBean;

/**
 * 订单被取消（推送），getBean().getCancelReason() 为取消原因。
 */
public class OrderCancelEvent {
    private final PushBean bean;

    public OrderCancelEvent(PushBean bean) {
        this.bean = bean;
    }

    public PushBean getBean() {
        return bean;
    }
}
