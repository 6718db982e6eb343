package com.dravibex.driver.data.entity;

/**
 * 代驾下单结果：调用方不读取其中的字段。
 */
public class CreateDjOrderBean {
}
