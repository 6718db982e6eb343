/*
 * Carries two capital figures, driver income and order amount, as strings, so callers must parse
 * them before doing arithmetic; both are null until set.
 */
package com.dravibex.driver.data.entity;

/**
 * 车辆考核 财务数据。
 */
public class AssessmentCapitalBean {

    // 司机收入
    private String incomeCapital;

    // 订单金额
    private String orderCapital;

    public String getIncomeCapital() {
        return incomeCapital;
    }

    public void setIncomeCapital(String incomeCapital) {
        this.incomeCapital = incomeCapital;
    }

    public String getOrderCapital() {
        return orderCapital;
    }

    public void setOrderCapital(String orderCapital) {
        this.orderCapital = orderCapital;
    }
}
