package com.dravibex.driver.common.pay;

/**
 * 支付结果回调
 */
public interface PayCallback {

    /**
     * 支付成功
     */
    void onPaySuccess();

    /**
     * 支付未成功时的结果状态和信息
     */
   void onPayResult(String resultStatus,String resultInfo);
}
