/*
 * Holds the list of withdrawal entries that getWithdrawList returns as its body; the list stays
 * null until set.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

public class WithdrawListBean {

    private List<WithdrawListItemBean> withdrawList;

    public List<WithdrawListItemBean> getWithdrawList() {
        return withdrawList;
    }

    public void setWithdrawList(List<WithdrawListItemBean> withdrawList) {
        this.withdrawList = withdrawList;
    }
}
