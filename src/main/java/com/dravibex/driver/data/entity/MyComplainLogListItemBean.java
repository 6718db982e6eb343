/*
 * Holds the summary of one complaint: a String id, an int status code, the text and a long update
 * time, each read through its getter.
 */
package com.dravibex.driver.data.entity;

// 投诉记录
public class MyComplainLogListItemBean {

    private String complainLogId;
    private int status;
    private String content;
    private long updatedTime;

    public String getComplainLogId() {
        return complainLogId;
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
