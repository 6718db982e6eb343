/*
 * Holds the summary of one booking order as plain fields. Each getter and setter reads or writes
 * its field directly, with no checks or conversion. A new instance starts with null strings and
 * zero numbers, so an unset pay status, status or departure time cannot be told apart from a real
 * zero.
 */
package com.dravibex.driver.data.entity;

public class IndexPageBookingOrdersBean {

    private String orderNo;
    private String startAddressDetail;
    /**
     * orderId is a String here, while OrderAllDetailBean and OrderDetailOnTripBean keep it as a
     * long, so a value moved between these beans needs conversion.
     */
    private String orderId;
    private String startAddress;
    private String endAddressDetail;
    /**
     * payStatus and status are bare int codes; this class fixes no constants or range for them.
     */
    private int payStatus;
    private String endAddress;
    private long departureTime;
    private int status;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStartAddressDetail() {
        return startAddressDetail;
    }

    public void setStartAddressDetail(String startAddressDetail) {
        this.startAddressDetail = startAddressDetail;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddressDetail() {
        return endAddressDetail;
    }

    public void setEndAddressDetail(String endAddressDetail) {
        this.endAddressDetail = endAddressDetail;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public long getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(long departureTime) {
        this.departureTime = departureTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
