/*
 * Pairs a serializable car model with its brand, both read-only through getters.
 */
package com.dravibex.driver.data.entity;

import java.io.Serializable;

// 车型
public class CarModelListItemBean implements Serializable {

    private String brand;
    private String model;

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }
}
