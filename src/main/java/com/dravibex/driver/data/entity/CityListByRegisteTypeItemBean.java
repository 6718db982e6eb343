/*
 * Wraps the list of cities; getCitys returns it as held, null until set.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

// 加盟车队及其城市
public class CityListByRegisteTypeItemBean {

    private List<CitysBean> citys;

    public List<CitysBean> getCitys() {
        return citys;
    }
}
