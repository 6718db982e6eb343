/*
 * Carries order statistics for an assessment: accepted, rejected and total finished counts plus a
 * completion rate, all held as strings.
 */
package com.dravibex.driver.data.entity;

/**
 * 车辆考核 订单数据
 */

public class AssessmentOrderBean {

    // 接单数量
    private String acceptOrderNum;

    // 拒单数量
    private String rejectOrderNum;

    // 订单完成率
    private String rateOfSuccess;

    // 完成订单总数量
    private String totalFinishedOrderNum;

    public String getAcceptOrderNum() {
        return acceptOrderNum;
    }

    public void setAcceptOrderNum(String acceptOrderNum) {
        this.acceptOrderNum = acceptOrderNum;
    }

    public String getRejectOrderNum() {
        return rejectOrderNum;
    }

    public void setRejectOrderNum(String rejectOrderNum) {
        this.rejectOrderNum = rejectOrderNum;
    }

    /**
     * The rate is stored as given. This class does not compute it from the accepted, rejected or
     * finished counts, and it enforces no format such as a percent sign.
     */
    public String getRateOfSuccess() {
        return rateOfSuccess;
    }

    public void setRateOfSuccess(String rateOfSuccess) {
        this.rateOfSuccess = rateOfSuccess;
    }

    public String getTotalFinishedOrderNum() {
        return totalFinishedOrderNum;
    }

    public void setTotalFinishedOrderNum(String totalFinishedOrderNum) {
        this.totalFinishedOrderNum = totalFinishedOrderNum;
    }
}
