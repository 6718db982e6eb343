package com.dravibex.driver.common.event.push;

import com.dravibex.driver.common.event.dispatch.NewDispatchEvent;

/**
 * 推送类型 12：后台派来新的调度任务。
 */
public class Push12 extends NewDispatchEvent {
}
