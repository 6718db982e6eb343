package com.dravibex.driver.common.event.order;

/**
 * 顺路订单有变，重新加载未完成订单。
 */
public class RefreshOrderEvent {
}
