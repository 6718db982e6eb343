/*
 * Keeps its CityListByRegisteTypeItemBean entries in the field companyList, read and written only
 * through getCompanyList and setCompanyList; the list is null until set.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

/**
 * @description 根据加盟类型查询城市和加盟车队相关信息
 */
public class CityListByRegisteTypeBean {

    private List<CityListByRegisteTypeItemBean> companyList;

    public List<CityListByRegisteTypeItemBean> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<CityListByRegisteTypeItemBean> companyList) {
        this.companyList = companyList;
    }
}
