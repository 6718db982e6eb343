/*
 * Wraps a single CapitalDetailListItemBean under the capital field; callers must check it for null
 * before reading the totals.
 */
package com.dravibex.driver.data.entity;

/**
 * 财务明细概要信息
 */
public class CapitalDetailListBean {

    private CapitalDetailListItemBean capital;

    public CapitalDetailListItemBean getCapital() {
        return capital;
    }

    public void setCapital(CapitalDetailListItemBean capital) {
        this.capital = capital;
    }
}
