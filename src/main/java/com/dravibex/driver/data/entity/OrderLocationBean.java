/*
 * Holds one location record for an order: free-form location text, order and driver identifiers,
 * and two long time values. Every member is a plain getter or setter that stores or returns its
 * field unchanged. The class keeps no rule linking orderId to orderNo, or driverId to either of
 * them, so callers have to keep those identifiers consistent themselves.
 */
package com.dravibex.driver.data.entity;

public class OrderLocationBean {
    private String locationContent;

    public String getLocationContent() {
        return locationContent;
    }

    public void setLocationContent(String locationContent) {
        this.locationContent = locationContent;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    private String orderNo;
    private String driverId;
    private long updatedTime;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    private String orderLocationId;
    private String orderId;
    /**
     * reviceTime and updatedTime are independent long fields that this class never sets itself, so
     * both read as 0 until their setters are called.
     */
    private long reviceTime;

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getOrderLocationId() {
        return orderLocationId;
    }

    public void setOrderLocationId(String orderLocationId) {
        this.orderLocationId = orderLocationId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getReviceTime() {
        return reviceTime;
    }

    public void setReviceTime(long reviceTime) {
        this.reviceTime = reviceTime;
    }
}
