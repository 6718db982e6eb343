/*
 * Holds one feedback item's detail: status, text and update time, the reply and its time, plus a
 * list of picture strings. Like the other beans it has only getters, and picList stays null until
 * it is set.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

// 问题反馈详情
public class FeedbackLogInfoBean {

    private int status;
    private String content;
    private long updatedTime;
    private String replyContent;
    private long replyTime;
    private List<String> picList;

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

    public List<String> getPicList() {
        return picList;
    }
}
