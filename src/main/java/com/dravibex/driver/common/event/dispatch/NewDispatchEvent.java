package com.dravibex.driver.common.event.dispatch;

/**
 * 新的调度任务。
 */
public class NewDispatchEvent {
}
