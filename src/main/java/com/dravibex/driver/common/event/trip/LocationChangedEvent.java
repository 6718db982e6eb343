package com.dravibex.driver.common.event.trip;

/**
 * 定位已更新，拼车行程重新计算距离。
 */
public class LocationChangedEvent {
}
