/*
 * Receives WeChat's result after WxPayHelper.pay sent a request, posts it on the default EventBus
 * and closes. The WXAPI is built with the app id pay stored, and intents reach it both at creation
 * and when the activity is reused.
 */
package com.dravibex.driver.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravibex.driver.common.result.CodeValue;
import com.dravibex.driver.wxapi.pay.WxPayHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调页(微信按包名.wxapi.WXPayEntryActivity 打开)：把结果以 CodeValue(5, errCode) 发出，0 为支付成功
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WxPayHelper.getAppId());
        // An intent that is not a WeChat callback will never reach onResp, so the screen closes
        // here instead.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the held intent so getIntent returns the latest one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses are posted; any other response just closes the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new CodeValue(resp.getType(), resp.errCode, resp.errStr));
        }
        finish();
    }
}
