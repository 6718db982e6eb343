/*
 * Holds a listen setting: an address name with its latitude and longitude, an int mode type, and a
 * start and end time stored as longs. Accessors store and return values without checks, so nothing
 * here keeps advanceStartTime before advanceEndTime or the coordinates in range.
 */
package com.dravibex.driver.data.entity;

public class ListenModelBean {

    private String listenAddress;
    /**
     * The address text and its two coordinates are set independently. Changing listenAddress alone
     * leaves the old coordinates in place until both coordinate setters are also called.
     */
    private double listenAddressLat;
    private int listenModelType;
    private double listenAddressLon;
    private long advanceEndTime;
    private long advanceStartTime;

    public String getListenAddress() {
        return listenAddress;
    }

    public void setListenAddress(String listenAddress) {
        this.listenAddress = listenAddress;
    }

    public double getListenAddressLat() {
        return listenAddressLat;
    }

    public void setListenAddressLat(double listenAddressLat) {
        this.listenAddressLat = listenAddressLat;
    }

    public int getListenModelType() {
        return listenModelType;
    }

    public void setListenModelType(int listenModelType) {
        this.listenModelType = listenModelType;
    }

    public double getListenAddressLon() {
        return listenAddressLon;
    }

    public void setListenAddressLon(double listenAddressLon) {
        this.listenAddressLon = listenAddressLon;
    }

    public long getAdvanceEndTime() {
        return advanceEndTime;
    }

    public void setAdvanceEndTime(long advanceEndTime) {
        this.advanceEndTime = advanceEndTime;
    }

    public long getAdvanceStartTime() {
        return advanceStartTime;
    }

    public void setAdvanceStartTime(long advanceStartTime) {
        this.advanceStartTime = advanceStartTime;
    }
}
