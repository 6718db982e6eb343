/*
 * Holds one order in a list: a long id, the int bigTypeId and status codes, a long departure time,
 * the start and end addresses, and the price in acturalPrice. Only getters exist, so an order
 * cannot be changed through this class.
 */
package com.dravibex.driver.data.entity;

// 订单列表项
public class OrderItemItemBean {

    private long orderId;
    private int bigTypeId;
    private int status;
    private long departureTime;
    private String startAddress;
    private String endAddress;
    private double acturalPrice;

    public long getOrderId() {
        return orderId;
    }

    public int getBigTypeId() {
        return bigTypeId;
    }

    public int getStatus() {
        return status;
    }

    public long getDepartureTime() {
        return departureTime;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public double getActuralPrice() {
        return acturalPrice;
    }
}
