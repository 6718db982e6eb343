package com.dravibex.driver.common.event.location;

import com.dravibex.driver.common.event.trip.LocationChangedEvent;

/**
 * 定位已更新（MainActivityVM 发出）；行程列表与拼车行程（订阅 LocationChangedEvent）都据此重新计算距离。
 */
public class LocationChangeEvent extends LocationChangedEvent {
}
