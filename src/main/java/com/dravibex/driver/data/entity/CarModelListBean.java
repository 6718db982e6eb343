/*
 * Wraps one list of CarModelListItemBean entries; the getter returns the stored reference, so
 * edits through it change this object.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

/**
 * 车辆相关信息
 */
public class CarModelListBean {

    private List<CarModelListItemBean> carModelList;

    public List<CarModelListItemBean> getCarModelList() {
        return carModelList;
    }

    public void setCarModelList(List<CarModelListItemBean> carModelList) {
        this.carModelList = carModelList;
    }
}
