/*
 * Holds capital totals (payment, income and net income) as doubles, plus a list of per-day
 * entries. netIncome is stored as given and is not computed here from the other two amounts.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

public class CapitalDetailListItemBean {

    // 在线付款 金额
    private double payAmount;

    // 业务收入 金额
    private double incomeAmount;

    // 净收入
    private double netIncome;

    private List<DayCapitalListBean> showList;

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public double getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(double incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public double getNetIncome() {
        return netIncome;
    }

    public void setNetIncome(double netIncome) {
        this.netIncome = netIncome;
    }

    /**
     * getDayList and setDayList read and write the field named showList; no accessor uses that
     * name.
     */
    public List<DayCapitalListBean> getDayList() {
        return showList;
    }

    public void setDayList(List<DayCapitalListBean> showList) {
        this.showList = showList;
    }
}
