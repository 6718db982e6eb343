/*
 * Cancel event for push types 18 and 19; the push bean goes unchanged to OrderCancelEvent, whose
 * getBean returns it.
 */
package com.dravibex.driver.common.event.push;

import com.dravibex.driver.common.event.order.OrderCancelEvent;
import com.dravibex.driver.data.entity.PushBean;

/**
 * 推送类型 18、19：订单被乘客或平台取消。
 */
public class Push18 extends OrderCancelEvent {
    public Push18(PushBean pushBean) {
        super(pushBean);
    }
}
