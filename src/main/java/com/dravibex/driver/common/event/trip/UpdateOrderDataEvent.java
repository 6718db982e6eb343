package com.dravibex.driver.common.event.trip;

/**
 * 拼车订单数据有变，重新加载行程订单。
 */
public class UpdateOrderDataEvent {
}
