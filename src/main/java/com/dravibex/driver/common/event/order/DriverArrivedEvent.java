package com.dravibex.driver.common.event.order;

/**
 * 司机已到达（导航页以粘性事件发出，行程页收到后推进订单状态）。
 */
public class DriverArrivedEvent {
}
