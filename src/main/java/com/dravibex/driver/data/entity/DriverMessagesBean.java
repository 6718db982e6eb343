/*
 * Wraps the list of DriverMessagesItemBean groups, each holding messages under one day; the list
 * is null until set.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

public class DriverMessagesBean {

    private List<DriverMessagesItemBean> driverMessages;

    public List<DriverMessagesItemBean> getDriverMessages() {
        return driverMessages;
    }

    public void setDriverMessages(List<DriverMessagesItemBean> driverMessages) {
        this.driverMessages = driverMessages;
    }
}
