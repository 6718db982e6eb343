/*
 * Holds the price breakdown of an order in progress, plus total, cancel amount, order identity,
 * small type, order status and payment codes. Each charge part (base, mileage, duration, wait,
 * remote, add, dispatch, service charge and coupon discount) has a double amount and a matching
 * String text. Fields are declared in groups between methods, which Java allows and which does not
 * change behaviour. Every value is stored and returned exactly as set, with no computed fields.
 */
package com.dravibex.driver.data.entity;

public class OrderDetailOnTripBean {

    private String orderNo;
    /**
     * Each text field is independent of its double amount. Setting serviceChargeAmount never
     * updates serviceChargeAmountText, so callers must set both to keep them in step.
     */
    private String serviceChargeAmountText;
    /**
     * Amounts are doubles, so sums such as 0.1 plus 0.2 do not come out exactly 0.3. Rounding for
     * display belongs to whoever reads them.
     */
    private double mileageAmount;
    private int smallTypeId;
    private double durationAmount;
    private double cancelAmount;
    /**
     * orderId is a long here, and the status is named orderStatus where the other beans use
     * status.
     */
    private long orderId;
    private int orderStatus;
    private String amountName;

    /**
     * This accessor pair sits among the field declarations and is the only way to read or write
     * amountName, which is null until set.
     */
    public String getAmountName() {
        return amountName;
    }

    public void setAmountName(String amountName) {
        this.amountName = amountName;
    }

    /**
     * couponMemberId is a String that stays null when no value is set.
     */
    private String couponMemberId;
    private String waitAmountText;
    private String addAmountText;
    private double addAmount;
    private String remoteAmountText;
    private double remoteAmount;
    private double baseAmount;
    private String dispatchAmountText;
    private String baseAmountText;


    private String chargeId;
    private double serviceChargeAmount;
    /**
     * totalAmount is stored, not derived. With baseAmount 10.0 and mileageAmount 5.0 set,
     * getTotalAmount still returns 0.0 until setTotalAmount is called.
     */
    private double totalAmount;
    private double waitAmount;
    private String couponDiscountAmountText;
    private String depositActivityText;
    /**
     * couponDiscountAmount is stored on its own; nothing in this class applies it to totalAmount.
     */
    private double couponDiscountAmount;
    private String mileageAmountText;
    /**
     * payChannel and payStatus are int codes that default to 0 when unset.
     */
    private int payChannel;

    public double getCancelAmount() {
        return cancelAmount;
    }

    public void setCancelAmount(double cancelAmount) {
        this.cancelAmount = cancelAmount;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public double getCouponDiscountAmount() {
        return couponDiscountAmount;
    }

    public void setCouponDiscountAmount(double couponDiscountAmount) {
        this.couponDiscountAmount = couponDiscountAmount;
    }

    /**
     * These fields are declared after several methods but are ordinary instance state.
     * durationAmountText pairs with durationAmount, and dispatchAmount pairs with
     * dispatchAmountText declared earlier.
     */
    private String durationAmountText;
    private int payStatus;
    private double dispatchAmount;


    public String getServiceChargeAmountText() {
        return serviceChargeAmountText;
    }

    public void setServiceChargeAmountText(String serviceChargeAmountText) {
        this.serviceChargeAmountText = serviceChargeAmountText;
    }

    public double getMileageAmount() {
        return mileageAmount;
    }

    public void setMileageAmount(double mileageAmount) {
        this.mileageAmount = mileageAmount;
    }

    public int getSmallTypeId() {
        return smallTypeId;
    }

    public void setSmallTypeId(int smallTypeId) {
        this.smallTypeId = smallTypeId;
    }

    public double getDurationAmount() {
        return durationAmount;
    }

    public void setDurationAmount(double durationAmount) {
        this.durationAmount = durationAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCouponMemberId() {
        return couponMemberId;
    }

    public void setCouponMemberId(String couponMemberId) {
        this.couponMemberId = couponMemberId;
    }

    public String getWaitAmountText() {
        return waitAmountText;
    }

    public void setWaitAmountText(String waitAmountText) {
        this.waitAmountText = waitAmountText;
    }

    public String getAddAmountText() {
        return addAmountText;
    }

    public void setAddAmountText(String addAmountText) {
        this.addAmountText = addAmountText;
    }

    public double getAddAmount() {
        return addAmount;
    }

    public void setAddAmount(double addAmount) {
        this.addAmount = addAmount;
    }

    public String getRemoteAmountText() {
        return remoteAmountText;
    }

    public void setRemoteAmountText(String remoteAmountText) {
        this.remoteAmountText = remoteAmountText;
    }

    public String getDispatchAmountText() {
        return dispatchAmountText;
    }

    public void setDispatchAmountText(String dispatchAmountText) {
        this.dispatchAmountText = dispatchAmountText;
    }

    public double getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(double baseAmount) {
        this.baseAmount = baseAmount;
    }

    public String getBaseAmountText() {
        return baseAmountText;
    }

    public void setBaseAmountText(String baseAmountText) {
        this.baseAmountText = baseAmountText;
    }

    public String getDepositActivityText() {
        return depositActivityText;
    }

    public void setDepositActivityText(String depositActivityText) {
        this.depositActivityText = depositActivityText;
    }

    public double getServiceChargeAmount() {
        return serviceChargeAmount;
    }

    public void setServiceChargeAmount(double serviceChargeAmount) {
        this.serviceChargeAmount = serviceChargeAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getWaitAmount() {
        return waitAmount;
    }

    public void setWaitAmount(double waitAmount) {
        this.waitAmount = waitAmount;
    }

    public String getCouponDiscountAmountText() {
        return couponDiscountAmountText;
    }

    public void setCouponDiscountAmountText(String couponDiscountAmountText) {
        this.couponDiscountAmountText = couponDiscountAmountText;
    }

    public String getChargeId() {
        return chargeId;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
    }

    public String getMileageAmountText() {
        return mileageAmountText;
    }

    public void setMileageAmountText(String mileageAmountText) {
        this.mileageAmountText = mileageAmountText;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public String getDurationAmountText() {
        return durationAmountText;
    }

    public void setDurationAmountText(String durationAmountText) {
        this.durationAmountText = durationAmountText;
    }

    public double getRemoteAmount() {
        return remoteAmount;
    }

    public void setRemoteAmount(double remoteAmount) {
        this.remoteAmount = remoteAmount;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public double getDispatchAmount() {
        return dispatchAmount;
    }

    public void setDispatchAmount(double dispatchAmount) {
        this.dispatchAmount = dispatchAmount;
    }
}
