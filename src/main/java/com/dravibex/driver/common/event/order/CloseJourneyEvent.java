package com.dravibex.driver.common.event.order;

/**
 * 关闭行程页（投诉提交后发出，OrderJourneyActivity 接收）。
 */
public class CloseJourneyEvent {
}
