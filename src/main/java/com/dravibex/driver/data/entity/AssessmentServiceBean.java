/*
 * Carries service statistics for an assessment: the average grade and the counts of cancelled
 * orders and complaints. All three are strings that callers must parse and that are null until
 * set.
 */
package com.dravibex.driver.data.entity;

/**
 * 车辆考核 服务数据
 */
public class AssessmentServiceBean {

    // 平均评分
    private String avgGrade;

    // 取消订单数量
    private String cancelOrderNum;

    // 投诉数量
    private String complainNum;

    public String getAvgGrade() {
        return avgGrade;
    }

    public void setAvgGrade(String avgGrade) {
        this.avgGrade = avgGrade;
    }

    public String getCancelOrderNum() {
        return cancelOrderNum;
    }

    public void setCancelOrderNum(String cancelOrderNum) {
        this.cancelOrderNum = cancelOrderNum;
    }

    public String getComplainNum() {
        return complainNum;
    }

    public void setComplainNum(String complainNum) {
        this.complainNum = complainNum;
    }
}
