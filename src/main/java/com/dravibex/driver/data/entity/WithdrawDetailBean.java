/*
 * Holds the single withdrawal record that getWithdrawDetail returns as its body, kept under the
 * field driverWithdrawDatail.
 */
package com.dravibex.driver.data.entity;

public class WithdrawDetailBean {

    private WithdrawDetailItemBean driverWithdrawDatail;

    public WithdrawDetailItemBean getDriverWithdrawDatail() {
        return driverWithdrawDatail;
    }

    public void setDriverWithdrawDatail(WithdrawDetailItemBean driverWithdrawDatail) {
        this.driverWithdrawDatail = driverWithdrawDatail;
    }
}
