/*
 * Wraps a list of BankNameByCardNoItemBean entries, each pairing a bank id with a name; the list
 * is null until set.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

public class BankNameByCardNoBean {

    private List<BankNameByCardNoItemBean> bankList;

    public List<BankNameByCardNoItemBean> getBankList() {
        return bankList;
    }

    public void setBankList(List<BankNameByCardNoItemBean> bankList) {
        this.bankList = bankList;
    }
}
