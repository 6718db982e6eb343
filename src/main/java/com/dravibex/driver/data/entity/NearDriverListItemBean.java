/*
 * Holds one nearby driver: nickname, phone, distance, and a latitude and longitude pair, with the
 * three numbers as doubles, all read-only through getters.
 */
package com.dravibex.driver.data.entity;

// 附近司机
public class NearDriverListItemBean {

    private String nickName;
    private String phone;
    private double distance;
    private double latitude;
    private double longitude;

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public double getDistance() {
        return distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
