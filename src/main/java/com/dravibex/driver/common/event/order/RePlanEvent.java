/*
 * Wraps the unfinished order whose remaining stops the navigation should route through again.
 */
package com.dravibex.driver.common.event.order;

import com.dravibex.driver.data.entity.UnfinishedOrderBean;

/**
 * 部分订单取消后，按剩余顺路订单重新规划导航。
 */
public class RePlanEvent {
    private final UnfinishedOrderBean order;

    public RePlanEvent(UnfinishedOrderBean order) {
        this.order = order;
    }

    public UnfinishedOrderBean getOrder() {
        return order;
    }
}
