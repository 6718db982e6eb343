/*
 * Holds the details of one order: start and end addresses with coordinates, order and batch
 * identifiers, int type codes, amounts, status and text fields. Being Parcelable, it can pass
 * between Android components. writeToParcel and the Parcel constructor form a pair: the first
 * writes the 28 fields in a fixed sequence, and the second reads them back in exactly that
 * sequence. CREATOR is the static entry point the platform calls to rebuild instances from a
 * Parcel. The no-argument and all-fields constructors build instances directly, and each accessor
 * reads or writes one field.
 */
package com.dravibex.driver.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PushBean implements Parcelable {

    /**
     * Declaration order here is for reading only; the order that defines the parcel layout is the
     * one in writeToParcel, which places isAppointment, peopleNum, orderNum, distance, content and
     * endPoiId after timeOut.
     */
    private long uniquelyId;
    private int pushType;
    private int bigTypeId;
    private long departureTime;
    private String endAddress;
    private String endAddressDetail;
    private double endLatitude;
    private double endLongitude;
    private long memberId;
    private long orderId;
    private String orderNo;
    private String batchNo;
    private int smallTypeId;
    private String startAddress;
    private double startLatitude;
    private double startLongitude;
    private int status;
    private String cancelReason;
    /**
     * dispatchAmount and totalAmount are doubles, so a value such as 0.1 is held only
     * approximately; this class does no rounding and passes the exact bits through the parcel.
     */
    private double dispatchAmount;
    private String remark;
    private double totalAmount;
    private int timeOut;

    public String getIsAppointment() {
        return isAppointment;
    }

    public void setIsAppointment(String isAppointment) {
        this.isAppointment = isAppointment;
    }

    /**
     * isAppointment is a String rather than a boolean, so it goes through writeString and
     * readString and may come back null.
     */
    private String isAppointment;


    public String getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * 当前人数
     */
    private String peopleNum;
    /**
     * peopleNum and orderNum are Strings, so any arithmetic on them needs parsing by the caller; a
     * null value survives the parcel round trip as null.
     */
    private String orderNum;

    public long getUniquelyId() {
        return uniquelyId;
    }

    public void setUniquelyId(long uniquelyId) {
        this.uniquelyId = uniquelyId;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public int getBigTypeId() {
        return bigTypeId;
    }

    public void setBigTypeId(int bigTypeId) {
        this.bigTypeId = bigTypeId;
    }

    public long getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(long departureTime) {
        this.departureTime = departureTime;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndAddressDetail() {
        return endAddressDetail;
    }

    public void setEndAddressDetail(String endAddressDetail) {
        this.endAddressDetail = endAddressDetail;
    }

    public double getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public double getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(double endLongitude) {
        this.endLongitude = endLongitude;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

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

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public int getSmallTypeId() {
        return smallTypeId;
    }

    public void setSmallTypeId(int smallTypeId) {
        this.smallTypeId = smallTypeId;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public double getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public double getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public double getDispatchAmount() {
        return dispatchAmount;
    }

    public void setDispatchAmount(double dispatchAmount) {
        this.dispatchAmount = dispatchAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * distance is declared down here but written after orderNum; its place in writeToParcel, not
     * here, fixes where it sits in the byte stream.
     */
    private double distance;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String content;

    /**
     * 终点poiid
     */
    public String getEndPoiId() {
        return endPoiId;
    }

    public void setEndPoiId(String endPoiId) {
        this.endPoiId = endPoiId;
    }

    private String endPoiId;

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content flag
     * Parcelable defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel stores values by position with no field names, so this sequence of calls is the
     * whole format. Adding a field means appending one write here and one read at the same
     * position in PushBean(Parcel). If the two differ, every later value shifts: for example,
     * reading pushType with readLong would consume both pushType and bigTypeId.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uniquelyId);
        dest.writeInt(this.pushType);
        dest.writeInt(this.bigTypeId);
        dest.writeLong(this.departureTime);
        // writeString accepts null and readString returns it as null, so unset address and text
        // fields survive a round trip unchanged.
        dest.writeString(this.endAddress);
        dest.writeString(this.endAddressDetail);
        dest.writeDouble(this.endLatitude);
        dest.writeDouble(this.endLongitude);
        dest.writeLong(this.memberId);
        dest.writeLong(this.orderId);
        dest.writeString(this.orderNo);
        dest.writeString(this.batchNo);
        dest.writeInt(this.smallTypeId);
        dest.writeString(this.startAddress);
        dest.writeDouble(this.startLatitude);
        dest.writeDouble(this.startLongitude);
        dest.writeInt(this.status);
        dest.writeString(this.cancelReason);
        dest.writeDouble(this.dispatchAmount);
        dest.writeString(this.remark);
        dest.writeDouble(this.totalAmount);
        dest.writeInt(this.timeOut);
        dest.writeString(this.isAppointment);
        dest.writeString(this.peopleNum);
        dest.writeString(this.orderNum);
        dest.writeDouble(this.distance);
        dest.writeString(this.content);
        dest.writeString(this.endPoiId);
    }

    /**
     * Leaves every numeric field at 0 and every String at null until setters fill them.
     */
    public PushBean() {
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel, taking each value in the same
     * order and with the same type. It is protected and is normally reached through CREATOR.
     */
    protected PushBean(Parcel in) {
        this.uniquelyId = in.readLong();
        this.pushType = in.readInt();
        this.bigTypeId = in.readInt();
        this.departureTime = in.readLong();
        this.endAddress = in.readString();
        this.endAddressDetail = in.readString();
        this.endLatitude = in.readDouble();
        this.endLongitude = in.readDouble();
        this.memberId = in.readLong();
        this.orderId = in.readLong();
        this.orderNo = in.readString();
        this.batchNo = in.readString();
        this.smallTypeId = in.readInt();
        this.startAddress = in.readString();
        this.startLatitude = in.readDouble();
        this.startLongitude = in.readDouble();
        this.status = in.readInt();
        this.cancelReason = in.readString();
        this.dispatchAmount = in.readDouble();
        this.remark = in.readString();
        this.totalAmount = in.readDouble();
        this.timeOut = in.readInt();
        this.isAppointment = in.readString();
        this.peopleNum = in.readString();
        this.orderNum = in.readString();
        this.distance = in.readDouble();
        this.content = in.readString();
        this.endPoiId = in.readString();
    }

    /**
     * Sets all 28 fields at once. The parameters follow the parcel order, not the declaration
     * order, so positional callers must follow that sequence: for example, isAppointment comes
     * right after timeOut.
     */
    public PushBean(long uniquelyId, int pushType, int bigTypeId, long departureTime, String endAddress, String endAddressDetail, double endLatitude, double endLongitude, long memberId, long orderId, String orderNo, String batchNo, int smallTypeId, String startAddress, double startLatitude, double startLongitude, int status, String cancelReason, double dispatchAmount, String remark, double totalAmount, int timeOut, String isAppointment, String peopleNum, String orderNum, double distance, String content, String endPoiId) {
        this.uniquelyId = uniquelyId;
        this.pushType = pushType;
        this.bigTypeId = bigTypeId;
        this.departureTime = departureTime;
        this.endAddress = endAddress;
        this.endAddressDetail = endAddressDetail;
        this.endLatitude = endLatitude;
        this.endLongitude = endLongitude;
        this.memberId = memberId;
        this.orderId = orderId;
        this.orderNo = orderNo;
        this.batchNo = batchNo;
        this.smallTypeId = smallTypeId;
        this.startAddress = startAddress;
        this.startLatitude = startLatitude;
        this.startLongitude = startLongitude;
        this.status = status;
        this.cancelReason = cancelReason;
        this.dispatchAmount = dispatchAmount;
        this.remark = remark;
        this.totalAmount = totalAmount;
        this.timeOut = timeOut;
        this.isAppointment = isAppointment;
        this.peopleNum = peopleNum;
        this.orderNum = orderNum;
        this.distance = distance;
        this.content = content;
        this.endPoiId = endPoiId;
    }

    /**
     * Parcelable requires this public static final field named CREATOR, because the platform looks
     * it up by name to unparcel PushBean objects.
     */
    public static final Creator<PushBean> CREATOR = new Creator<PushBean>() {
        @Override
        public PushBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes exactly the values writeToParcel
            // produced.
            return new PushBean(source);
        }

        @Override
        public PushBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for use when the Parcel
            // reads arrays of PushBean.
            return new PushBean[size];
        }
    };
}
