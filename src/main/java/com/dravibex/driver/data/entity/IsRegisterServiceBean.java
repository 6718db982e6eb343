/*
 * Holds a single int status, which stays 0 until it is set.
 */
package com.dravibex.driver.data.entity;

// 是否已加盟服务
public class IsRegisterServiceBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
