/*
 * Holds two car lists: hot cars as AllCarItemBean entries and all cars as AllCarBean entries. The
 * two lists have different element types and are set separately.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

public class CarListBean {

    // 热门车型
    private List<AllCarItemBean> hotCarList;

    // 所有车型
    private List<AllCarBean> carList;

    public List<AllCarItemBean> getHotCarList() {
        return hotCarList;
    }

    public void setHotCarList(List<AllCarItemBean> hotCarList) {
        this.hotCarList = hotCarList;
    }

    public List<AllCarBean> getCarList() {
        return carList;
    }

    public void setCarList(List<AllCarBean> carList) {
        this.carList = carList;
    }
}
