package com.dravibex.driver.common.event;

/**
 * 推送类型 16：新的系统消息。
 */
public class Push16 extends NewSysMsgEvent {
}
