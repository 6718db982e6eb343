/*
 * Holds one day's group of OrderItemItemBean entries, keeping the day both as display text and as
 * a long timestamp. Each accessor stores or returns its value as given, and the list is kept by
 * reference without copying.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

public class OrderListItemBean {
    private String dayTime;
    private long dayTimeStamp;

    public long getDayTimeStamp() {
        return dayTimeStamp;
    }

    public void setDayTimeStamp(long dayTimeStamp) {
        this.dayTimeStamp = dayTimeStamp;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public List<OrderItemItemBean> getOrder() {
        return order;
    }

    public void setOrder(List<OrderItemItemBean> order) {
        this.order = order;
    }

    private List<OrderItemItemBean> order;


}
