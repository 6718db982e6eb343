/*
 * Holds one withdrawal's detail: status and remark, amount and realAmount as doubles, the target
 * card's bank, number and holder, and creation and update times as longs. Only getters exist, and
 * amount and realAmount are kept apart, so any gap between them comes from the source data.
 */
package com.dravibex.driver.data.entity;

// 提现详情
public class WithdrawDetailItemBean {

    private int status;
    private String remark;
    private double amount;
    private double realAmount;
    private String bankName;
    private String cardNo;
    private String cardHolder;
    private long createdTime;
    private long updatedTime;

    public int getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public double getAmount() {
        return amount;
    }

    public double getRealAmount() {
        return realAmount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }
}
