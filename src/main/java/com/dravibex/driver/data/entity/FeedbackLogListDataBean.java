/*
 * Holds the summary of one feedback item: a String id, an int status code, the text and a long
 * update time, each read through its getter.
 */
package com.dravibex.driver.data.entity;

// 问题反馈记录
public class FeedbackLogListDataBean {

    private String feedbackLogId;
    private int status;
    private String content;
    private long updatedTime;

    public String getFeedbackLogId() {
        return feedbackLogId;
    }

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }
}
