/*
 * Holds the cost breakdown of an order: a charge URL string, two lists of AmountItemBean for
 * normal and cancellation amounts, and acturalAmount as a double. Nothing here computes
 * acturalAmount from the lists; it is stored as given. Getters return the stored list references,
 * which are null until set.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

public class OrderCostDetailBean {

    private String chargeUrl;
    private List<AmountItemBean> normalAmountList;
    private List<AmountItemBean> cancelAmountList;

    private double acturalAmount;

    public double getActuralAmount() {
        return acturalAmount;
    }

    public void setActuralAmount(double acturalAmount) {
        this.acturalAmount = acturalAmount;
    }

    public String getChargeUrl() {
        return chargeUrl;
    }

    public void setChargeUrl(String chargeUrl) {
        this.chargeUrl = chargeUrl;
    }

    public List<AmountItemBean> getNormalAmountList() {
        return normalAmountList;
    }

    public void setNormalAmountList(List<AmountItemBean> normalAmountList) {
        this.normalAmountList = normalAmountList;
    }

    public List<AmountItemBean> getCancelAmountList() {
        return cancelAmountList;
    }

    public void setCancelAmountList(List<AmountItemBean> cancelAmountList) {
        this.cancelAmountList = cancelAmountList;
    }
}
