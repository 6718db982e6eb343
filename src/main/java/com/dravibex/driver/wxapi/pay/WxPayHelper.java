/*
 * Parses the server's payment JSON into a PayReq, registers the app id it carries with WeChat, and
 * sends the request only when WeChat is installed.
 */
package com.dravibex.driver.wxapi.pay;

import android.content.Context;

import com.dravibex.driver.R;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付：把服务端下发的支付参数(JSON: appid, partnerid, prepayid, package, noncestr, timestamp, sign)交给微信。
 * 结果由微信回调 wxapi.WXPayEntryActivity，再以 CodeValue(5, errCode) 发到 EventBus。
 */
public class WxPayHelper {
    /** WXPayEntryActivity 用同一个 appId 处理回调 */
    private static String appId;

    private final Context context;

    public WxPayHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns the app id of the last request sent, or null until pay has reached that point in
     * this process.
     */
    public static String getAppId() {
        return appId;
    }

    public void pay(String payInfo) {
        PayReq req = new PayReq();
        try {
            JSONObject o = new JSONObject(payInfo);
            req.appId = o.getString("appid");
            req.partnerId = o.getString("partnerid");
            req.prepayId = o.getString("prepayid");
            // Only package is optional; a missing one falls back to the standard value.
            req.packageValue = o.optString("package", "Sign=WXPay");
            req.nonceStr = o.getString("noncestr");
            req.timeStamp = o.getString("timestamp");
            req.sign = o.getString("sign");
        } catch (JSONException | RuntimeException e) {
            ToastUtils.show(R.string.Payment_information_not_available);
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId);
        api.registerApp(req.appId);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("请先安装微信");
            return;
        }
        // Stored just before sending so the callback screen builds its API with the same app id as
        // the request.
        appId = req.appId;
        api.sendReq(req);
    }
}
