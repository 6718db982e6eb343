package com.dravibex.driver.data.entity;

/**
 * 结算支付信息：charData 是服务端按所选支付方式给出的支付参数（支付宝为 orderInfo 串，微信为其 JSON）。
 */
public class PayBean {

    private String charData;

    public String getCharData() {
        return charData;
    }

    /**
     * 微信支付把 toString() 交给 WxPayHelper.pay，所以这里给出支付参数本身。
     */
    @Override
    public String toString() {
        return charData;
    }
}
