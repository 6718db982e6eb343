/*
 * Holds a serializable driver profile: identity fields (id, real and nick names, phone, id card
 * number, portrait), the long driverDate, three int type codes, and the car's type name, brand,
 * model, color and plate. It has getters only, so an instance is read-only once filled
 * reflectively, and being Serializable it can be put in an Intent or Bundle as an extra.
 */
package com.dravibex.driver.data.entity;

import java.io.Serializable;

// 司机个人信息
public class MyInfoBean implements Serializable {

    private String driverId;
    private String realName;
    private String nickName;
    private String phone;
    private String idCardNo;
    private String headPortrait;
    private long driverDate;
    /**
     * The int codes in these three fields are passed through as received; nothing in this class
     * interprets them.
     */
    private int onLineType;
    private int registeredType;
    private int maxBigType;
    private String carTypeName;
    private String carBrand;
    private String carModelType;
    private String carColor;
    private String plateNo;

    public String getDriverId() {
        return driverId;
    }

    public String getRealName() {
        return realName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public long getDriverDate() {
        return driverDate;
    }

    public int getOnLineType() {
        return onLineType;
    }

    public int getRegisteredType() {
        return registeredType;
    }

    public int getMaxBigType() {
        return maxBigType;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getCarModelType() {
        return carModelType;
    }

    public String getCarColor() {
        return carColor;
    }

    public String getPlateNo() {
        return plateNo;
    }
}
