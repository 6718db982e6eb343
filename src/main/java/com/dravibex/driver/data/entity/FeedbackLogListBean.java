/*
 * Wraps one list of FeedbackLogListDataBean entries for feedback records; the getter returns the
 * same list it holds, which is null until set.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

/**
 * 问题反馈
 */
public class FeedbackLogListBean {

    private List<FeedbackLogListDataBean> feedbackLogList;

    public List<FeedbackLogListDataBean> getFeedbackLogList() {
        return feedbackLogList;
    }

    public void setFeedbackLogList(List<FeedbackLogListDataBean> feedbackLogList) {
        this.feedbackLogList = feedbackLogList;
    }
}
