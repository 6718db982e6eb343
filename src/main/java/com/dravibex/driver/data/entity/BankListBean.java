/*
 * Wraps one list of bank entries; the getter returns the stored list itself, which is null until
 * set.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

public class BankListBean {

    private List<BankListItemsBean> bankList;

    public List<BankListItemsBean> getBankList() {
        return bankList;
    }

    public void setBankList(List<BankListItemsBean> bankList) {
        this.bankList = bankList;
    }
}
