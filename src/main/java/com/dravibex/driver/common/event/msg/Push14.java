/*
 * Order status event for push type 14: the status is always 14 and the push bean becomes the
 * message.
 */
package com.dravibex.driver.common.event.msg;

import com.dravibex.driver.common.event.order.OrderStatusEvent;
import com.dravibex.driver.data.entity.PushBean;

/**
 * 推送类型 14：预约订单出发时间提醒，首页显示推送内容。
 */
public class Push14 extends OrderStatusEvent {
    public Push14(PushBean pushBean) {
        super(14, pushBean);
    }
}
