package com.dravibex.driver.common.event.online;

/**
 * 首页请求上线，MainActivity 收到后执行上线。
 */
public class GoOnlineEvent {
}
