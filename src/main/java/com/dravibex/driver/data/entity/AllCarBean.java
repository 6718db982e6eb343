/*
 * Wraps the list of car brands and returns it as held, null until set.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

// 车辆品牌分组
public class AllCarBean {

    private List<AllCarItemBean> brand;

    public List<AllCarItemBean> getBrand() {
        return brand;
    }
}
