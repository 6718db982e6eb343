/*
 * Holds the full detail of one order: identifiers, passenger and member text, addresses,
 * timestamps, price, cancellation and refund amounts, payment and status codes, and complaint
 * data. It implements Serializable, and every field is a primitive or a String, so the whole
 * object can go through Java object serialization. No serialVersionUID is declared, so the JVM
 * derives one from the class shape. Adding, removing or retyping a field changes that value and
 * makes earlier serialized forms unreadable. All methods are plain accessors with no validation or
 * derived values.
 */
package com.dravibex.driver.data.entity;

import java.io.Serializable;

public class OrderAllDetailBean implements Serializable {

    /**
     * departureTime, createdTime and settlementTime are longs that read 0 when never set.
     */
    private long departureTime;
    /**
     * orderId is a long here but a String in IndexPageBookingOrdersBean, so the two cannot be
     * assigned to each other without conversion.
     */
    private long orderId;
    /**
     * Money values are doubles, so adding 0.1 and 0.2 gives 0.30000000000000004 rather than 0.3.
     * Rounding for display has to happen outside this class.
     */
    private double cancelAmount;
    private String endAddressDetail;
    private int smallTypeId;
    private long createdTime;
    private String cancelReason;
    private String memberId;
    /**
     * refundAmount and cancelAmount are stored as given; nothing here relates them to
     * acturalPrice.
     */
    private double refundAmount;
    private String batchNo;
    private String autcalPassengerPhone;
    private String orderNo;
    private String autcalPassengerName;
    /**
     * setOutFlag, refundFlag and isComplainFlag are Strings rather than booleans, so callers must
     * compare text. This class fixes no allowed values and returns null when unset.
     */
    private String setOutFlag;
    private String startAddress;
    private String messageToDriver;
    /**
     * people is an int with no lower bound enforced; an unset bean reports 0.
     */
    private int people;
    private int bigTypeId;
    private String memberHeadPortrait;
    private String startAddressDetail;
    private long settlementTime;
    private double acturalPrice;
    /**
     * Its accessors sit at the end of the class, but where fields and methods are declared has no
     * effect on behaviour.
     */
    private String areaId;
    private String refundFlag;
    /**
     * payChannel, payStatus and status are int codes that default to 0, the same as a real code of
     * 0.
     */
    private int payChannel;
    private int payStatus;
    private String endAddress;
    private int status;
    private String isComplainFlag;
    /**
     * Left null until the setter is called; the class does not tie it to isComplainFlag.
     */
    private String complainId;


    public long getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(long departureTime) {
        this.departureTime = departureTime;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public double getCancelAmount() {
        return cancelAmount;
    }

    public void setCancelAmount(double cancelAmount) {
        this.cancelAmount = cancelAmount;
    }

    public String getEndAddressDetail() {
        return endAddressDetail;
    }

    public void setEndAddressDetail(String endAddressDetail) {
        this.endAddressDetail = endAddressDetail;
    }

    public int getSmallTypeId() {
        return smallTypeId;
    }

    public void setSmallTypeId(int smallTypeId) {
        this.smallTypeId = smallTypeId;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getAutcalPassengerPhone() {
        return autcalPassengerPhone;
    }

    public void setAutcalPassengerPhone(String autcalPassengerPhone) {
        this.autcalPassengerPhone = autcalPassengerPhone;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAutcalPassengerName() {
        return autcalPassengerName;
    }

    public void setAutcalPassengerName(String autcalPassengerName) {
        this.autcalPassengerName = autcalPassengerName;
    }

    public String getSetOutFlag() {
        return setOutFlag;
    }

    public void setSetOutFlag(String setOutFlag) {
        this.setOutFlag = setOutFlag;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getMessageToDriver() {
        return messageToDriver;
    }

    public void setMessageToDriver(String messageToDriver) {
        this.messageToDriver = messageToDriver;
    }

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public int getBigTypeId() {
        return bigTypeId;
    }

    public void setBigTypeId(int bigTypeId) {
        this.bigTypeId = bigTypeId;
    }

    public String getMemberHeadPortrait() {
        return memberHeadPortrait;
    }

    public void setMemberHeadPortrait(String memberHeadPortrait) {
        this.memberHeadPortrait = memberHeadPortrait;
    }

    public String getStartAddressDetail() {
        return startAddressDetail;
    }

    public void setStartAddressDetail(String startAddressDetail) {
        this.startAddressDetail = startAddressDetail;
    }

    public long getSettlementTime() {
        return settlementTime;
    }

    public void setSettlementTime(long settlementTime) {
        this.settlementTime = settlementTime;
    }

    public double getActuralPrice() {
        return acturalPrice;
    }

    public void setActuralPrice(double acturalPrice) {
        this.acturalPrice = acturalPrice;
    }

    public String getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(String refundFlag) {
        this.refundFlag = refundFlag;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIsComplainFlag() {
        return isComplainFlag;
    }

    public void setIsComplainFlag(String isComplainFlag) {
        this.isComplainFlag = isComplainFlag;
    }

    public String getComplainId() {
        return complainId;
    }

    public void setComplainId(String complainId) {
        this.complainId = complainId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
}
