package com.dravibex.driver.data.entity;

/**
 * 版本检查结果：调用方不读取其中的字段。
 */
public class CheckAppVersionBean {
}
