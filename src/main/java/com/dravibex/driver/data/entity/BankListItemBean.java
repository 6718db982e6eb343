package com.dravibex.driver.data.entity;

// 银行
public class BankListItemBean {

    private String name;

    public String getName() {
        return name;
    }
}
