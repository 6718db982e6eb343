/*
 * Holds bank card details: card number, holder, bank name and opening bank, all Strings exposed
 * only through getters, so the class itself never changes them.
 */
package com.dravibex.driver.data.entity;

// 最近一次提现的银行卡
public class RecentlyWithdrawBean {

    private String cardNo;
    private String cardHolder;
    private String bankName;
    private String openingBank;

    public String getCardNo() {
        return cardNo;
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public String getBankName() {
        return bankName;
    }

    public String getOpeningBank() {
        return openingBank;
    }
}
