/*
 * Collects registration data as Parcelable so it can pass between Android components. This covers
 * image URLs for the portrait, licences, both sides of the identity card, the vehicle and the
 * plate, along with names, identifiers, area, vehicle details and several long date values.
 * writeToParcel writes the 25 fields in one fixed sequence, and the Parcel constructor reads them
 * back in the same sequence; CREATOR is how the platform reaches that constructor. That sequence
 * differs from the declaration order below, so writeToParcel and RegisterInfoBean(Parcel) together
 * are the only reference for the layout.
 */
package com.dravibex.driver.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterInfoBean implements Parcelable {

    private String headPortrait;
    private String driverLicenseUrl;
    private String drivingLicenseUrl;

    public String getFrontOfIdCardPicUrl() {
        return frontOfIdCardPicUrl;
    }

    public void setFrontOfIdCardPicUrl(String frontOfIdCardPicUrl) {
        this.frontOfIdCardPicUrl = frontOfIdCardPicUrl;
    }

    private String frontOfIdCardPicUrl;

    public String getReversedOfIdCardPicUrl() {
        return reversedOfIdCardPicUrl;
    }

    public void setReversedOfIdCardPicUrl(String reversedOfIdCardPicUrl) {
        this.reversedOfIdCardPicUrl = reversedOfIdCardPicUrl;
    }

    private String reversedOfIdCardPicUrl;
    private String handHeldIdCarPicUrl;

    public int getMaxBigType() {
        return maxBigType;
    }

    public void setMaxBigType(int maxBigType) {
        this.maxBigType = maxBigType;
    }

    /**
     * maxBigType is the only int field and is written with writeInt second to last, so the reader
     * must call readInt at exactly that position.
     */
    private int maxBigType;

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    /**
     * ownerName is parceled between carModel and carColor rather than where it is declared. Moving
     * only its write, or only its read, would make ownerName and carColor swap values after a
     * round trip.
     */
    private String ownerName;
    private String qualificationUrl;
    private String carPicUrl;
    private String platePicUrl;

    private String carBrand;
    private String carModel;
    private String carColor;
    private String plateNo;
    /**
     * drivingDate, driverDate and qualificationDate are longs that default to 0 when never set and
     * travel through writeLong and readLong.
     */
    private long drivingDate;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    private String idCardNo;
    private String companyId;
    private String areaId;
    private String areaName;
    private String realName;
    private String driverType;
    private long driverDate;
    private long qualificationDate;
    /**
     * ppxh is parceled last, after maxBigType.
     */
    private String ppxh;

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public long getDrivingDate() {
        return drivingDate;
    }

    public void setDrivingDate(long drivingDate) {
        this.drivingDate = drivingDate;
    }

    public String getDriverType() {
        return driverType;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }

    public long getDriverDate() {
        return driverDate;
    }

    public void setDriverDate(long driverDate) {
        this.driverDate = driverDate;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getHandHeldIdCarPicUrl() {
        return handHeldIdCarPicUrl;
    }

    public void setHandHeldIdCarPicUrl(String handHeldIdCarPicUrl) {
        this.handHeldIdCarPicUrl = handHeldIdCarPicUrl;
    }

    public String getDriverLicenseUrl() {
        return driverLicenseUrl;
    }

    public void setDriverLicenseUrl(String driverLicenseUrl) {
        this.driverLicenseUrl = driverLicenseUrl;
    }

    public String getQualificationUrl() {
        return qualificationUrl;
    }

    public void setQualificationUrl(String qualificationUrl) {
        this.qualificationUrl = qualificationUrl;
    }

    public long getQualificationDate() {
        return qualificationDate;
    }

    public void setQualificationDate(long qualificationDate) {
        this.qualificationDate = qualificationDate;
    }

    public String getPpxh() {
        return ppxh;
    }

    public void setPpxh(String ppxh) {
        this.ppxh = ppxh;
    }

    public String getDrivingLicenseUrl() {
        return drivingLicenseUrl;
    }

    public void setDrivingLicenseUrl(String drivingLicenseUrl) {
        this.drivingLicenseUrl = drivingLicenseUrl;
    }

    public String getCarPicUrl() {
        return carPicUrl;
    }

    public void setCarPicUrl(String carPicUrl) {
        this.carPicUrl = carPicUrl;
    }

    public String getPlatePicUrl() {
        return platePicUrl;
    }

    public void setPlatePicUrl(String platePicUrl) {
        this.platePicUrl = platePicUrl;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content flag
     * Parcelable defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields by position, since the Parcel stores no names and this order is the
     * format. Any String may be null; writeString and readString carry null through unchanged. To
     * add a field, append one write here and the matching read at the same position in
     * RegisterInfoBean(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.headPortrait);
        dest.writeString(this.driverLicenseUrl);
        dest.writeString(this.drivingLicenseUrl);
        dest.writeString(this.frontOfIdCardPicUrl);
        dest.writeString(this.reversedOfIdCardPicUrl);
        dest.writeString(this.handHeldIdCarPicUrl);
        dest.writeString(this.qualificationUrl);
        dest.writeString(this.carPicUrl);
        dest.writeString(this.platePicUrl);
        dest.writeString(this.carBrand);
        dest.writeString(this.carModel);
        dest.writeString(this.ownerName);
        dest.writeString(this.carColor);
        dest.writeString(this.plateNo);
        // drivingDate is the first long in the stream and follows 14 strings. Reading it with
        // readString instead would misalign every field after it.
        dest.writeLong(this.drivingDate);
        dest.writeString(this.idCardNo);
        dest.writeString(this.companyId);
        dest.writeString(this.areaId);
        dest.writeString(this.areaName);
        dest.writeString(this.realName);
        dest.writeString(this.driverType);
        dest.writeLong(this.driverDate);
        dest.writeLong(this.qualificationDate);
        dest.writeInt(this.maxBigType);
        dest.writeString(this.ppxh);
    }

    /**
     * Leaves every String null and every number 0 until setters fill them.
     */
    public RegisterInfoBean() {
    }

    /**
     * Reads back exactly what writeToParcel wrote, value by value, in the same order and with the
     * same types. It is protected, so it is reached through CREATOR rather than called directly.
     */
    protected RegisterInfoBean(Parcel in) {
        this.headPortrait = in.readString();
        this.driverLicenseUrl = in.readString();
        this.drivingLicenseUrl = in.readString();
        this.frontOfIdCardPicUrl = in.readString();
        this.reversedOfIdCardPicUrl = in.readString();
        this.handHeldIdCarPicUrl = in.readString();
        this.qualificationUrl = in.readString();
        this.carPicUrl = in.readString();
        this.platePicUrl = in.readString();
        this.carBrand = in.readString();
        this.carModel = in.readString();
        this.ownerName = in.readString();
        this.carColor = in.readString();
        this.plateNo = in.readString();
        this.drivingDate = in.readLong();
        this.idCardNo = in.readString();
        this.companyId = in.readString();
        this.areaId = in.readString();
        this.areaName = in.readString();
        this.realName = in.readString();
        this.driverType = in.readString();
        this.driverDate = in.readLong();
        this.qualificationDate = in.readLong();
        this.maxBigType = in.readInt();
        this.ppxh = in.readString();
    }

    /**
     * Parcelable requires this public static final field named CREATOR, because the platform looks
     * it up by name to unparcel RegisterInfoBean objects.
     */
    public static final Parcelable.Creator<RegisterInfoBean> CREATOR = new Parcelable.Creator<RegisterInfoBean>() {
        @Override
        public RegisterInfoBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes exactly the 25 values
            // writeToParcel produced.
            return new RegisterInfoBean(source);
        }

        @Override
        public RegisterInfoBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for use when the Parcel
            // reads arrays of RegisterInfoBean.
            return new RegisterInfoBean[size];
        }
    };
}
