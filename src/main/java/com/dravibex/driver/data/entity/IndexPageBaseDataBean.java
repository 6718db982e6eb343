/*
 * Holds home page totals: an int order count, a double order amount and a long online time, each
 * read-only.
 */
package com.dravibex.driver.data.entity;

// 首页基础数据
public class IndexPageBaseDataBean {

    private int orderNum;
    private double orderAmount;
    private long onLineTime;

    public int getOrderNum() {
        return orderNum;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public long getOnLineTime() {
        return onLineTime;
    }
}
