/*
 * Holds one serializable car brand whose single brand string is both the display value and the key
 * returned for index grouping.
 */
package com.dravibex.driver.data.entity;

import java.io.Serializable;

import me.yokeyword.indexablerv.IndexableEntity;

// 车辆品牌
public class AllCarItemBean implements Serializable, IndexableEntity {

    private String brand;

    public String getBrand() {
        return brand;
    }

    // 品牌索引列表(CarBrandAdapter)按它的首字母分组
    @Override
    public String getFieldIndexBy() {
        return brand;
    }
}
