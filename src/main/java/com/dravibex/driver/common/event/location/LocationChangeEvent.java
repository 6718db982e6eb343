package com.dravibex.driver.common.event.location;

/**
 * 定位已更新（行程列表或拼车行程在最前时由 MainActivityVM 发出）；两者都据此重新计算距离。
 */
public class LocationChangeEvent {
}
