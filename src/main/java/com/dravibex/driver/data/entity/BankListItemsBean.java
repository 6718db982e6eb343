/*
 * Wraps the list of banks; getBank returns it as held, null until set.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

// 银行分组
public class BankListItemsBean {

    private List<BankListItemBean> bank;

    public List<BankListItemBean> getBank() {
        return bank;
    }
}
