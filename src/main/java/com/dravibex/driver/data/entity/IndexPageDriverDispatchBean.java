/*
 * Carries one driver dispatch record (driver identity, start and end addresses with coordinates,
 * estimated and actual figures, status and times) and can pass between Android components through
 * a Parcel. writeToParcel writes all 23 fields in a fixed order. The Parcel constructor reads them
 * back in that same order, and CREATOR calls that constructor. Adding, removing or reordering a
 * field means changing both methods in step, or later values land in the wrong fields. The other
 * methods are plain field accessors without checks.
 */
package com.dravibex.driver.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class IndexPageDriverDispatchBean implements Parcelable {

  private String driverDispatchId;
  private String driverId;
  private String phone;
  private String plateNo;
  private String realName;
  private String startAddress;
  private String startAddressDetail;
  private String endAddress;
  private String endAddressDetail;
  /**
   * Coordinates are doubles with no range check, and an unset bean reports 0.0 for each.
   */
  private double startLat;
  private double startLon;
  private double endLat;
  private double endLon;
  private String remark;
  private String reason;
  private double estimateTime;
  private double estimateDistance;
  private double acturalDistance;
  private double acturalTime;
  private int status;
  private long endTime;
  private long startTime;
  /**
   * syDistance is a String, unlike the double distance fields, so the parcel code writes and reads
   * it with writeString and readString.
   */
  private String syDistance;

  public String getDriverDispatchId() {
    return driverDispatchId;
  }

  public void setDriverDispatchId(String driverDispatchId) {
    this.driverDispatchId = driverDispatchId;
  }

  public String getDriverId() {
    return driverId;
  }

  public void setDriverId(String driverId) {
    this.driverId = driverId;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getPlateNo() {
    return plateNo;
  }

  public void setPlateNo(String plateNo) {
    this.plateNo = plateNo;
  }

  public String getRealName() {
    return realName;
  }

  public void setRealName(String realName) {
    this.realName = realName;
  }

  public String getStartAddress() {
    return startAddress;
  }

  public void setStartAddress(String startAddress) {
    this.startAddress = startAddress;
  }

  public String getStartAddressDetail() {
    return startAddressDetail;
  }

  public void setStartAddressDetail(String startAddressDetail) {
    this.startAddressDetail = startAddressDetail;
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

  public double getStartLat() {
    return startLat;
  }

  public void setStartLat(double startLat) {
    this.startLat = startLat;
  }

  public double getStartLon() {
    return startLon;
  }

  public void setStartLon(double startLon) {
    this.startLon = startLon;
  }

  public double getEndLat() {
    return endLat;
  }

  public void setEndLat(double endLat) {
    this.endLat = endLat;
  }

  public double getEndLon() {
    return endLon;
  }

  public void setEndLon(double endLon) {
    this.endLon = endLon;
  }

  /**
   * This overload takes an int, which Java widens to double, so setEndLon(3) stores 3.0. An int
   * argument selects this method and a double argument selects the one above, but both write the
   * same field.
   */
  public void setEndLon(int endLon) {
    this.endLon = endLon;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public String getReason() {
    return reason;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public double getEstimateTime() {
    return estimateTime;
  }

  public void setEstimateTime(double estimateTime) {
    this.estimateTime = estimateTime;
  }

  public double getEstimateDistance() {
    return estimateDistance;
  }

  public void setEstimateDistance(double estimateDistance) {
    this.estimateDistance = estimateDistance;
  }

  public double getActuralDistance() {
    return acturalDistance;
  }

  public void setActuralDistance(double acturalDistance) {
    this.acturalDistance = acturalDistance;
  }

  public double getActuralTime() {
    return acturalTime;
  }

  public void setActuralTime(double acturalTime) {
    this.acturalTime = acturalTime;
  }

  public long getEndTime() {
    return endTime;
  }

  public void setEndTime(long endTime) {
    this.endTime = endTime;
  }

  public long getStartTime() {
    return startTime;
  }

  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }

  public String getSyDistance() {
    return syDistance;
  }

  public void setSyDistance(String syDistance) {
    this.syDistance = syDistance;
  }

  /**
   * Returns 0 because only strings and primitives are written, with no file descriptors in the
   * parcel.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes nine strings, the four coordinates, remark and reason, the four estimate and actual
   * doubles, status as an int, endTime then startTime as longs, and syDistance last. flags is not
   * consulted. A null String is written as null and read back as null.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.driverDispatchId);
    dest.writeString(this.driverId);
    dest.writeString(this.phone);
    dest.writeString(this.plateNo);
    dest.writeString(this.realName);
    dest.writeString(this.startAddress);
    dest.writeString(this.startAddressDetail);
    dest.writeString(this.endAddress);
    dest.writeString(this.endAddressDetail);
    dest.writeDouble(this.startLat);
    dest.writeDouble(this.startLon);
    dest.writeDouble(this.endLat);
    dest.writeDouble(this.endLon);
    dest.writeString(this.remark);
    dest.writeString(this.reason);
    dest.writeDouble(this.estimateTime);
    dest.writeDouble(this.estimateDistance);
    dest.writeDouble(this.acturalDistance);
    dest.writeDouble(this.acturalTime);
    dest.writeInt(this.status);
    dest.writeLong(this.endTime);
    dest.writeLong(this.startTime);
    dest.writeString(this.syDistance);
  }

  /**
   * Leaves every field at its default so the bean can be filled through setters.
   */
  public IndexPageDriverDispatchBean() {
  }

  /**
   * Reads in exactly the order writeToParcel wrote, because each read consumes the next value in
   * the parcel. Reading startTime before endTime, for example, would swap the two timestamps, and
   * a type mismatch shifts every field after it.
   */
  protected IndexPageDriverDispatchBean(Parcel in) {
    this.driverDispatchId = in.readString();
    this.driverId = in.readString();
    this.phone = in.readString();
    this.plateNo = in.readString();
    this.realName = in.readString();
    this.startAddress = in.readString();
    this.startAddressDetail = in.readString();
    this.endAddress = in.readString();
    this.endAddressDetail = in.readString();
    this.startLat = in.readDouble();
    this.startLon = in.readDouble();
    this.endLat = in.readDouble();
    this.endLon = in.readDouble();
    this.remark = in.readString();
    this.reason = in.readString();
    this.estimateTime = in.readDouble();
    this.estimateDistance = in.readDouble();
    this.acturalDistance = in.readDouble();
    this.acturalTime = in.readDouble();
    this.status = in.readInt();
    this.endTime = in.readLong();
    this.startTime = in.readLong();
    this.syDistance = in.readString();
  }

  /**
   * Android looks up this static field named CREATOR to rebuild instances. createFromParcel
   * delegates to the Parcel constructor, and newArray returns an array of the given size filled
   * with nulls.
   */
  public static final Creator<IndexPageDriverDispatchBean> CREATOR =
      new Creator<IndexPageDriverDispatchBean>() {
        @Override
        public IndexPageDriverDispatchBean createFromParcel(Parcel source) {
          return new IndexPageDriverDispatchBean(source);
        }

        @Override
        public IndexPageDriverDispatchBean[] newArray(int size) {
          return new IndexPageDriverDispatchBean[size];
        }
      };
}
