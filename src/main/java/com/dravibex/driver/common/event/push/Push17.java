/*
 * Modify-order event for push type 17; it passes the push bean unchanged to ModifyOrderEvent,
 * where getBean returns it.
 */
package com.dravibex.driver.common.event.push;

import com.dravibex.driver.common.event.order.ModifyOrderEvent;
import com.dravibex.driver.data.entity.PushBean;

/**
 * 推送类型 17：乘客修改了终点。
 */
public class Push17 extends ModifyOrderEvent {
    public Push17(PushBean pushBean) {
        super(pushBean);
    }
}
