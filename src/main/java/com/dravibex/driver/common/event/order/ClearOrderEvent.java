package com.dravibex.driver.common.event.order;

/**
 * 订单已全部取消，行程列表清空（MainFragmentVM 发出，OrderJourneyListActivityVM 接收）。
 */
public class ClearOrderEvent {
}
