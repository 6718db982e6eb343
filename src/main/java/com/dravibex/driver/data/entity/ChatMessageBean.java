package com.dravibex.driver.data.entity;

/**
 * 聊天消息：调用方不读取其中的字段。
 */
public class ChatMessageBean {
}
