/*
 * Wraps the push bean that describes a passenger's change of destination; receivers read the new
 * data through getBean.
 */
package com.dravibex.driver.common.event.order;

import com.dravibex.driver.data.entity.PushBean;

/**
 * 乘客修改了订单终点（推送）。
 */
public class ModifyOrderEvent {
    private final PushBean bean;

    public ModifyOrderEvent(PushBean bean) {
        this.bean = bean;
    }

    public PushBean getBean() {
        return bean;
    }
}
