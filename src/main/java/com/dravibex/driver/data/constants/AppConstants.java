/*
 * Builds H5 page URLs: the valuation rule URL comes straight from Api, and the accept rule URL is
 * assembled here.
 */
package com.dravibex.driver.data.constants;

import com.dravibex.driver.data.source.http.service.Api;

/**
 * H5 页面地址
 */
public class AppConstants {

    /**
     * 计价规则，按区域和业务大类
     */
    public static String getValuationRuleH5Url(String areaId, int bigTypeId) {
        return Api.getValuationRuleH5Url(areaId, bigTypeId);
    }

    /**
     * 接单规则，按业务大类
     */
    public static String getAcceptRuleH5Url(int bigTypeId) {
        // bigTypeId is appended as is, so 3 yields acceptRule?bigTypeId=3 after H5_BASE_URL.
        return Api.H5_BASE_URL + "acceptRule?bigTypeId=" + bigTypeId;
    }
}
