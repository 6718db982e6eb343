/*
 * Holds one complaint's detail: an int status, the complaint text with its long update time, and
 * the reply text with its long reply time, all exposed through getters only.
 */
package com.dravibex.driver.data.entity;

// 投诉详情
public class ComplainLogInfoBean {

    private int status;
    private String content;
    private long updatedTime;
    private String replyContent;
    private long replyTime;

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public long getReplyTime() {
        return replyTime;
    }
}
