/*
 * Wraps one RegisterInfoBean in the field registedInfo; callers must check it for null before
 * reading registration details.
 */
package com.dravibex.driver.data.entity;

/**
 * @description 查询到的注册信息
 */
public class GetRegistedInfoBean {

    private RegisterInfoBean registedInfo;

    public RegisterInfoBean getRegistedInfo() {
        return registedInfo;
    }

    public void setRegistedInfo(RegisterInfoBean registedInfo) {
        this.registedInfo = registedInfo;
    }
}
