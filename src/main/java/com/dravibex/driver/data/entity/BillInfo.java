/*
 * Describes one row of the bill list, built by whichever of the two constructors fits the row
 * kind, with the getters exposing whatever that constructor filled.
 */
package com.dravibex.driver.data.entity;

/**
 * 账单列表的一行：itemType 2 为按天的吸顶头（日期与当天金额），1 为收支明细（名称、金额、时间）。
 */
public class BillInfo {

    private int itemType;
    public String stickyHeadName;
    private String title;
    private double amount;
    private long create_time;

    /**
     * Header form: title stays null and create_time stays 0, so only itemType, stickyHeadName and
     * amount carry values.
     */
    public BillInfo(int itemType, String stickyHeadName, double amount) {
        this.itemType = itemType;
        this.stickyHeadName = stickyHeadName;
        this.amount = amount;
    }

    /**
     * Detail form: stickyHeadName stays null, because only the header form assigns it.
     */
    public BillInfo(int itemType, String title, double amount, long create_time) {
        this.itemType = itemType;
        this.title = title;
        this.amount = amount;
        this.create_time = create_time;
    }

    public int getItemType() {
        return itemType;
    }

    public String getStickyHeadName() {
        return stickyHeadName;
    }

    public String getTitle() {
        return title;
    }

    public double getAmount() {
        return amount;
    }

    public long getCreate_time() {
        return create_time;
    }
}
