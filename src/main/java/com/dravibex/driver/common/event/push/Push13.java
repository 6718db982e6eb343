/*
 * RefreshOrderEvent raised for push type 13, so it can be passed wherever a RefreshOrderEvent is
 * expected.
 */
package com.dravibex.driver.common.event.push;

import com.dravibex.driver.common.event.order.RefreshOrderEvent;
import com.dravibex.driver.data.entity.PushBean;

/**
 * 推送类型 13：顺路订单有变（新增或取消），首页重新加载未完成订单。
 */
public class Push13 extends RefreshOrderEvent {
    public Push13(PushBean pushBean) {
    }
}
