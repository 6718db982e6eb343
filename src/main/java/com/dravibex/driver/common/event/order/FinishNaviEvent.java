package com.dravibex.driver.common.event.order;

/**
 * 结束导航，导航页收到后关闭。
 */
public class FinishNaviEvent {
}
