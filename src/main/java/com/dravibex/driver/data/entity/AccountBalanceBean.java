/*
 * Holds two independent account balance figures as doubles, the withdrawable amount and the amount
 * being withdrawn; neither is derived from the other.
 */
package com.dravibex.driver.data.entity;

/**
 * 账户余额
 */
public class AccountBalanceBean {

    // 可提现余额
    private double balance;
    // 提现中的余额
    private double withdrawalBalance;

    public double getWithdrawalBalance() {
        return withdrawalBalance;
    }

    public void setWithdrawalBalance(double withdrawalBalance) {
        this.withdrawalBalance = withdrawalBalance;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
