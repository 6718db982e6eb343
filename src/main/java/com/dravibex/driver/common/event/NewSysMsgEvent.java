package com.dravibex.driver.common.event;

/**
 * 新的系统消息，首页收到后刷新。
 */
public class NewSysMsgEvent {
}
