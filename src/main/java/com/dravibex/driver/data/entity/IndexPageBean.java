/*
 * Collects the index page data in one object: base data, dispatch settings and range, online data,
 * driver messages and booking orders, each set and read on its own.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

public class IndexPageBean {

    // 基础数据
    private IndexPageBaseDataBean baseData;

    // 司机接单范围
    private float driverDispatchRange;

    // 司机接单设置
    private IndexPageDriverDispatchBean driverDispatch;

    // 在线数据
    private IndexPageOnlineDataBean onlineData;

    // 司机消息
    private List<IndexPageDriverMessagesBean> driverMessages;

    // 预约订单
    private List<IndexPageBookingOrdersBean> bookingOrders;

    /**
     * Every object and list field is null until its setter runs, so callers must check before
     * reading nested values.
     */
    public IndexPageBaseDataBean getBaseData() {
        return baseData;
    }

    public void setBaseData(IndexPageBaseDataBean baseData) {
        this.baseData = baseData;
    }

    public IndexPageDriverDispatchBean getDriverDispatch() {
        return driverDispatch;
    }

    public void setDriverDispatch(IndexPageDriverDispatchBean driverDispatch) {
        this.driverDispatch = driverDispatch;
    }

    public IndexPageOnlineDataBean getOnlineData() {
        return onlineData;
    }

    public void setOnlineData(IndexPageOnlineDataBean onlineData) {
        this.onlineData = onlineData;
    }

    /**
     * driverMessages uses IndexPageDriverMessagesBean, the same element type that
     * DriverMessagesItemBean groups by day, but here the messages are a flat list with no day
     * grouping.
     */
    public List<IndexPageDriverMessagesBean> getDriverMessages() {
        return driverMessages;
    }

    public void setDriverMessages(List<IndexPageDriverMessagesBean> driverMessages) {
        this.driverMessages = driverMessages;
    }

    public List<IndexPageBookingOrdersBean> getBookingOrders() {
        return bookingOrders;
    }

    public void setBookingOrders(List<IndexPageBookingOrdersBean> bookingOrders) {
        this.bookingOrders = bookingOrders;
    }

    /**
     * driverDispatchRange is a float with no unit or bounds fixed here; it reads 0.0 until set.
     */
    public float getDriverDispatchRange() {
        return driverDispatchRange;
    }

    public void setDriverDispatchRange(float driverDispatchRange) {
        this.driverDispatchRange = driverDispatchRange;
    }
}
