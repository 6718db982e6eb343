/*
 * Holds two int codes, an online type and an online status, each exposed through a plain getter
 * and setter and each 0 until set.
 */
package com.dravibex.driver.data.entity;

public class IndexPageOnlineDataBean {

    private int onlineType;
    private int onlineStatus;

    public int getOnlineType() {
        return onlineType;
    }

    public void setOnlineType(int onlineType) {
        this.onlineType = onlineType;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }
}
