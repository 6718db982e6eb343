/*
 * Holds a serializable car color that is fixed once the constructor has set its id, drawable
 * resource id and name; only getters follow, and Serializable lets it travel in a Bundle.
 */
package com.dravibex.driver.data.entity;

import java.io.Serializable;

/**
 * 车身颜色：编号、色块图片资源和颜色名称。
 */
public class CarColorBean implements Serializable {

    private int id;
    private int colorRes;
    private String colorText;

    public CarColorBean(int id, int colorRes, String colorText) {
        this.id = id;
        this.colorRes = colorRes;
        this.colorText = colorText;
    }

    public int getColorRes() {
        return colorRes;
    }

    public String getColorText() {
        return colorText;
    }
}
