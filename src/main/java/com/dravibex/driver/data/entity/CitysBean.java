/*
 * Holds one city: its area id and name, the owning company id, and firstPY. Index grouping uses
 * areaName, not firstPY, so a firstPY that disagrees with the name has no effect on grouping.
 */
package com.dravibex.driver.data.entity;

import me.yokeyword.indexablerv.IndexableEntity;

// 城市 (城市索引列表按名称的首字母分组)
public class CitysBean implements IndexableEntity {

    private String areaId;
    private String areaName;
    private String companyId;
    private String firstPY;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getFirstPY() {
        return firstPY;
    }

    @Override
    public String getFieldIndexBy() {
        return areaName;
    }
}
