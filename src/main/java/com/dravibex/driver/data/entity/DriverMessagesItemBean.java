/*
 * Groups driver messages under one day, given both as a long timestamp and as a display string,
 * with the messages held as IndexPageDriverMessagesBean entries.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

public class DriverMessagesItemBean {

    /**
     * The timestamp and the string are set separately; neither is derived from the other.
     */
    private long dayTimeStamp;

    private String dayTime;

    private List<IndexPageDriverMessagesBean> driverMessage;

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

    public List<IndexPageDriverMessagesBean> getDriverMessage() {
        return driverMessage;
    }

    public void setDriverMessage(List<IndexPageDriverMessagesBean> driverMessage) {
        this.driverMessage = driverMessage;
    }
}
