/*
 * Holds one entry's name, its amount as a double and its creation time as a long, read-only
 * through getters.
 */
package com.dravibex.driver.data.entity;

// 当天收支明细项
public class DayCapitalListItemBean {

    private String name;
    private double amount;
    private long createdTime;

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }

    public long getCreatedTime() {
        return createdTime;
    }
}
