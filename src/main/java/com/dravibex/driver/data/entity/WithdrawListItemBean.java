/*
 * Holds one withdrawal row: a long detail id, a double amount, an int status and a long creation
 * time, each read only through its getter.
 */
package com.dravibex.driver.data.entity;

// 提现记录
public class WithdrawListItemBean {

    private long driverWithdrawDetailId;
    private double amount;
    private int status;
    private long createdTime;

    public long getDriverWithdrawDetailId() {
        return driverWithdrawDetailId;
    }

    public double getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public long getCreatedTime() {
        return createdTime;
    }
}
