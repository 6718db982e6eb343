/*
 * Holds one day's income: a long day time, the day's amount, and that day's detail entries.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

/**
 * 每天 收入明细
 */
public class DayCapitalListBean {

    // 当天时间
    private long dayTime;

    // 当天实际收入金额
    private double dayAmount;

    /**
     * dayAmount is stored as given and is not summed from this list; dayTime likewise defaults to
     * 0 until set, and its unit is not fixed here.
     */
    private List<DayCapitalListItemBean> dayCapitalDetailList;

    public double getDayAmount() {
        return dayAmount;
    }

    public void setDayAmount(double dayAmount) {
        this.dayAmount = dayAmount;
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public List<DayCapitalListItemBean> getDayCapitalDetailList() {
        return dayCapitalDetailList;
    }

    public void setDayCapitalDetailList(List<DayCapitalListItemBean> dayCapitalDetailList) {
        this.dayCapitalDetailList = dayCapitalDetailList;
    }
}
