/*
 * Holds one driver message: long message and detail ids, a title, content, a redirect link and a
 * long send time. The fields have no setters, so they are filled only reflectively and then read
 * through the getters.
 */
package com.dravibex.driver.data.entity;

// 司机消息
public class IndexPageDriverMessagesBean {

    private long driverMessageId;
    private long driverMessageDetailId;
    private String title;
    private String content;
    private String redirectUrl;
    private long sendTime;

    public long getDriverMessageId() {
        return driverMessageId;
    }

    public long getDriverMessageDetailId() {
        return driverMessageDetailId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public long getSendTime() {
        return sendTime;
    }
}
