/*
 * Carries the driver id string, which stays null until it is filled reflectively.
 */
package com.dravibex.driver.data.entity;

/**
 * 登录结果：调用方只读取司机id。
 */
public class LoginBean {
    private String driverId;

    public String getDriverId() {
        return driverId;
    }
}
