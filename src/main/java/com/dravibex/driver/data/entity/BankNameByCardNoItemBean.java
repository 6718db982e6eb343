/*
 * Pairs a bank id string with a bank name. Both are independent strings with no validation, and
 * both default to null.
 */
package com.dravibex.driver.data.entity;

public class BankNameByCardNoItemBean {

    private String sysBankId;
    private String name;

    public String getSysBankId() {
        return sysBankId;
    }

    public void setSysBankId(String sysBankId) {
        this.sysBankId = sysBankId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
