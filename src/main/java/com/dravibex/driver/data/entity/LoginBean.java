package com.dravibex.driver.data.entity;

/**
 * 登录结果：调用方不读取其中的字段。
 */
public class LoginBean {
}
