/*
 * Holds one partial update of driver registration data through chained setters. Each setter
 * returns this, so a screen can write new RegisterInfoEventBuilder().setPlateNo(p).setCarColor(c)
 * in one expression. Object fields that are never set stay null and date fields stay 0, which lets
 * a receiver tell that a value was not supplied. Three setters have names that differ from their
 * fields and getters, so a search by field name misses them.
 */
package com.dravibex.driver.common.event.register;

import com.baidu.ocr.sdk.model.IDCardResult;

/**
 * 注册资料的一次更新：各页只设置自己采集到的字段，RegisterInfoActivity 只合并非空的字段。
 * 驾驶证的准驾车型、初次领证日期由 setDrivingType、setFirstLicenseDate 设置，车型由 setModelBrand 设置。
 */
public class RegisterInfoEventBuilder {
    /**
     * Area and company chosen at the start of registration; they are null until a screen sets
     * them.
     */
    private String areaId;
    private String areaName;
    private String companyId;
    /**
     * The portrait and picture fields store whatever string the caller passes; nothing here checks
     * or trims them.
     */
    private String headPortrait;
    /**
     * ID card recognition result from the OCR SDK, stored as is so the receiver can read its
     * fields.
     */
    private IDCardResult idCardResult;
    private String frontOfIdCardPicUrl;
    private String handHeldIdCarPicUrl;
    private String driverLicenseUrl;
    private String qualificationUrl;
    /**
     * Date fields are long and default to 0, so 0 means not supplied; the unit is whatever the
     * screen that sets them passes in.
     */
    private long qualificationDate;
    /**
     * Written by setDrivingType and read by getDriverType.
     */
    private String driverType;
    /**
     * Written by setFirstLicenseDate and read by getDriverDate.
     */
    private long driverDate;
    private String ownerName;
    private long drivingDate;
    private String plateNo;
    /**
     * Stored and returned unchanged by setPpxh and getPpxh.
     */
    private String ppxh;
    private String carBrand;
    private String carColor;
    /**
     * Written by setModelBrand and read by getCarModel; it is kept apart from carBrand, which
     * setCarBrand writes.
     */
    private String carModel;
    private String drivingLicenseUrl;
    private String carPicUrl;
    private String platePicUrl;

    public String getAreaId() {
        return areaId;
    }

    /**
     * Every setter returns this for chaining and replaces any earlier value on the same builder,
     * null included.
     */
    public RegisterInfoEventBuilder setAreaId(String areaId) {
        this.areaId = areaId;
        return this;
    }

    public String getAreaName() {
        return areaName;
    }

    public RegisterInfoEventBuilder setAreaName(String areaName) {
        this.areaName = areaName;
        return this;
    }

    public String getCompanyId() {
        return companyId;
    }

    public RegisterInfoEventBuilder setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public RegisterInfoEventBuilder setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
        return this;
    }

    public IDCardResult getIdCardResult() {
        return idCardResult;
    }

    public RegisterInfoEventBuilder setIdCardResult(IDCardResult idCardResult) {
        this.idCardResult = idCardResult;
        return this;
    }

    public String getFrontOfIdCardPicUrl() {
        return frontOfIdCardPicUrl;
    }

    public RegisterInfoEventBuilder setFrontOfIdCardPicUrl(String frontOfIdCardPicUrl) {
        this.frontOfIdCardPicUrl = frontOfIdCardPicUrl;
        return this;
    }

    public String getHandHeldIdCarPicUrl() {
        return handHeldIdCarPicUrl;
    }

    public RegisterInfoEventBuilder setHandHeldIdCarPicUrl(String handHeldIdCarPicUrl) {
        this.handHeldIdCarPicUrl = handHeldIdCarPicUrl;
        return this;
    }

    public String getDriverLicenseUrl() {
        return driverLicenseUrl;
    }

    public RegisterInfoEventBuilder setDriverLicenseUrl(String driverLicenseUrl) {
        this.driverLicenseUrl = driverLicenseUrl;
        return this;
    }

    public String getQualificationUrl() {
        return qualificationUrl;
    }

    public RegisterInfoEventBuilder setQualificationUrl(String qualificationUrl) {
        this.qualificationUrl = qualificationUrl;
        return this;
    }

    public long getQualificationDate() {
        return qualificationDate;
    }

    public RegisterInfoEventBuilder setQualificationDate(long qualificationDate) {
        this.qualificationDate = qualificationDate;
        return this;
    }

    public String getDriverType() {
        return driverType;
    }

    /**
     * The name differs from the field: this setter stores into driverType, and passing null clears
     * a type set earlier on this builder.
     */
    public RegisterInfoEventBuilder setDrivingType(String driverType) {
        this.driverType = driverType;
        return this;
    }

    public long getDriverDate() {
        return driverDate;
    }

    /**
     * Stores into driverDate, the value that getDriverDate returns.
     */
    public RegisterInfoEventBuilder setFirstLicenseDate(long driverDate) {
        this.driverDate = driverDate;
        return this;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public RegisterInfoEventBuilder setOwnerName(String ownerName) {
        this.ownerName = ownerName;
        return this;
    }

    public long getDrivingDate() {
        return drivingDate;
    }

    public RegisterInfoEventBuilder setDrivingDate(long drivingDate) {
        this.drivingDate = drivingDate;
        return this;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public RegisterInfoEventBuilder setPlateNo(String plateNo) {
        this.plateNo = plateNo;
        return this;
    }

    public String getPpxh() {
        return ppxh;
    }

    public RegisterInfoEventBuilder setPpxh(String ppxh) {
        this.ppxh = ppxh;
        return this;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public RegisterInfoEventBuilder setCarBrand(String carBrand) {
        this.carBrand = carBrand;
        return this;
    }

    public String getCarColor() {
        return carColor;
    }

    public RegisterInfoEventBuilder setCarColor(String carColor) {
        this.carColor = carColor;
        return this;
    }

    public String getCarModel() {
        return carModel;
    }

    /**
     * Stores into carModel, not carBrand; the brand has its own setter.
     */
    public RegisterInfoEventBuilder setModelBrand(String carModel) {
        this.carModel = carModel;
        return this;
    }

    public String getDrivingLicenseUrl() {
        return drivingLicenseUrl;
    }

    public RegisterInfoEventBuilder setDrivingLicenseUrl(String drivingLicenseUrl) {
        this.drivingLicenseUrl = drivingLicenseUrl;
        return this;
    }

    public String getCarPicUrl() {
        return carPicUrl;
    }

    public RegisterInfoEventBuilder setCarPicUrl(String carPicUrl) {
        this.carPicUrl = carPicUrl;
        return this;
    }

    public String getPlatePicUrl() {
        return platePicUrl;
    }

    public RegisterInfoEventBuilder setPlatePicUrl(String platePicUrl) {
        this.platePicUrl = platePicUrl;
        return this;
    }
}
