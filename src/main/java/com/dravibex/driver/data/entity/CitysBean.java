package com.dravibex.driver.data.entity;

// 城市
public class CitysBean {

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
}
