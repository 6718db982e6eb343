/*
 * Carries one picked bank list item from the choosing screen to its listener; the reference is
 * fixed at construction.
 */
package com.dravibex.driver.common.event;

import com.dravibex.driver.data.entity.BankListItemBean;

/**
 * 提现页选中的银行（ChooseBankActivity 发出）。
 */
public class BankSelectedEvent {
    private final BankListItemBean bank;

    public BankSelectedEvent(BankListItemBean bank) {
        this.bank = bank;
    }

    public BankListItemBean getBank() {
        return bank;
    }
}
