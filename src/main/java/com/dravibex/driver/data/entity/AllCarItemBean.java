package com.dravibex.driver.data.entity;

import java.io.Serializable;

// 车辆品牌
public class AllCarItemBean implements Serializable {

    private String brand;

    public String getBrand() {
        return brand;
    }
}
