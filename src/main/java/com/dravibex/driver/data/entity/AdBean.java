/*
 * Wraps a single list of ad items, which stays null until setAd is called.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

/**
 * @description 广告bean
 */
public class AdBean {

    private List<AdItemBean> ad;

    public List<AdItemBean> getAd() {
        return ad;
    }

    public void setAd(List<AdItemBean> ad) {
        this.ad = ad;
    }
}
