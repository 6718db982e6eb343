/*
 * Carries the amounts needed to finish a trip: order identity and status codes, a set of fee items
 * each held as a double with a matching display string, the coupon and service charge, a small
 * type id and a total. Every value is stored and returned as set. No method here adds fees,
 * applies the coupon or checks that the total matches its parts. The integer codes start at 0, and
 * this class does not define what they mean.
 */
package com.dravibex.driver.data.entity;

/**
 * @description 司机结束行程完成所需的金额信息
 */
public class EstimateAmountBean {

    /**
     * orderId is the numeric id and orderNo is a separate string; this class does not link the
     * two.
     */
    private long orderId; // 订单id
    private String orderNo; // 订单号
    /**
     * These explicit 0 initializers equal the int default, so a new instance reports 0 for order
     * status, pay status and pay channel until they are set.
     */
    private int orderStatus = 0; // 订单状态
    private int payStatus = 0; // 支付状态
    private int payChannel = 0;// 支付渠道

    /**
     * Each fee has a double amount and a Text string, set by separate setters. Updating one leaves
     * the other unchanged, so callers must set both to keep them in step.
     */
    private double baseAmount; // 基础费
    private String baseAmountText;
    private double mileageAmount; // 里程费
    private String mileageAmountText;

    private double durationAmount; // 时长费
    private String durationAmountText;

    private double waitAmount; // 等时费
    private String waitAmountText;

    private double addAmount; // 加价费
    private String addAmountText;

    private double remoteAmount; // 异地费
    private String remoteAmountText;

    // 优惠券
    private double couponDiscountAmount;
    /**
     * This class does not fix the sign of the coupon amount, so whether it is stored as positive
     * or negative depends on the code that sets it. Its display text is likewise kept apart from
     * the number.
     */
    private String couponDiscountAmountText;
    // 服务费
    private double serviceChargeAmount;
    private String serviceChargeAmountText;

    // 小类型id
    private int smallTypeId = 0;

    // 总金额
    private double totalAmount;
    // 加减费用id
    private long chargeId;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * payChannel is a raw int code; no constant or check here limits its values.
     */
    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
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

    public double getMileageAmount() {
        return mileageAmount;
    }

    public void setMileageAmount(double mileageAmount) {
        this.mileageAmount = mileageAmount;
    }

    public String getMileageAmountText() {
        return mileageAmountText;
    }

    public void setMileageAmountText(String mileageAmountText) {
        this.mileageAmountText = mileageAmountText;
    }

    public double getDurationAmount() {
        return durationAmount;
    }

    public void setDurationAmount(double durationAmount) {
        this.durationAmount = durationAmount;
    }

    public String getDurationAmountText() {
        return durationAmountText;
    }

    public void setDurationAmountText(String durationAmountText) {
        this.durationAmountText = durationAmountText;
    }

    public double getWaitAmount() {
        return waitAmount;
    }

    public void setWaitAmount(double waitAmount) {
        this.waitAmount = waitAmount;
    }

    public String getWaitAmountText() {
        return waitAmountText;
    }

    public void setWaitAmountText(String waitAmountText) {
        this.waitAmountText = waitAmountText;
    }

    public double getAddAmount() {
        return addAmount;
    }

    public void setAddAmount(double addAmount) {
        this.addAmount = addAmount;
    }

    public String getAddAmountText() {
        return addAmountText;
    }

    public void setAddAmountText(String addAmountText) {
        this.addAmountText = addAmountText;
    }

    public double getRemoteAmount() {
        return remoteAmount;
    }

    public void setRemoteAmount(double remoteAmount) {
        this.remoteAmount = remoteAmount;
    }

    public String getRemoteAmountText() {
        return remoteAmountText;
    }

    public void setRemoteAmountText(String remoteAmountText) {
        this.remoteAmountText = remoteAmountText;
    }

    public double getCouponDiscountAmount() {
        return couponDiscountAmount;
    }

    public void setCouponDiscountAmount(double couponDiscountAmount) {
        this.couponDiscountAmount = couponDiscountAmount;
    }

    public String getCouponDiscountAmountText() {
        return couponDiscountAmountText;
    }

    public void setCouponDiscountAmountText(String couponDiscountAmountText) {
        this.couponDiscountAmountText = couponDiscountAmountText;
    }

    public double getServiceChargeAmount() {
        return serviceChargeAmount;
    }

    public void setServiceChargeAmount(double serviceChargeAmount) {
        this.serviceChargeAmount = serviceChargeAmount;
    }

    public String getServiceChargeAmountText() {
        return serviceChargeAmountText;
    }

    public void setServiceChargeAmountText(String serviceChargeAmountText) {
        this.serviceChargeAmountText = serviceChargeAmountText;
    }

    /**
     * smallTypeId starts at 0 through its explicit initializer, which equals the int default.
     */
    public int getSmallTypeId() {
        return smallTypeId;
    }

    public void setSmallTypeId(int smallTypeId) {
        this.smallTypeId = smallTypeId;
    }

    /**
     * Returns the stored total, not a value computed from the fee fields. For example, with base
     * 10 and mileage 5 set and no total set, this returns 0.0.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * chargeId is a long that defaults to 0 until set; it is not tied to any fee field here.
     */
    public long getChargeId() {
        return chargeId;
    }

    public void setChargeId(long chargeId) {
        this.chargeId = chargeId;
    }
}
