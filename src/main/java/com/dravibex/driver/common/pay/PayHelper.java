/*
 * Runs an Alipay payment through the SDK's blocking PayTask on a new worker thread and returns the
 * result map to the main thread in a Handler message. The handler reads the status, shows a toast
 * and calls the PayCallback given to the latest pay call. It calls onPaySuccess for a success
 * status, or onPayResult with the status and info for anything else. The callback is kept in a
 * field, so a second pay call made before the first result arrives sends the first result to the
 * second callback.
 */
package com.dravibex.driver.common.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.dravibex.driver.common.pay.result.AuthResult;
import com.dravibex.driver.common.pay.result.PayResult;
import com.hjq.toast.ToastUtils;

import java.util.Map;

/**
 * 支付统一管理类
 */
public class PayHelper {

    private Activity activity;
    private PayCallback callback;

    /**
     * The handler field is built with the no-argument Handler constructor during construction, so
     * this object must be created on a thread with a Looper, normally the main thread, for results
     * to arrive there.
     */
    public PayHelper(Activity activity) {
        this.activity = activity;
    }

    public void pay(String orderInfo, PayCallback callback) {
        // An empty order string returns at once, and no callback ever fires.
        if (TextUtils.isEmpty(orderInfo)) {
            return;
        }

        this.callback = callback;
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Message msg = new Message();
            // This value must match case 1 in handleMessage.
            msg.what = 1;
            msg.obj = result;
            handler.sendMessage(msg);
        };

        // 在子线程中发起支付，结果通过 handler 回到主线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultInfo();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (callback != null) {
                            callback.onPaySuccess();
                        }
                        ToastUtils.show("支付成功");
                    } else {
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.show("取消支付");
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            ToastUtils.show("网络连接出错");
                        } else {
                            ToastUtils.show("支付失败");
                        }
                        // Reached for every non-success status after its toast, passing the raw
                        // status and info through.
                        if (callback != null) {
                            callback.onPayResult(resultStatus, resultInfo);
                        }
                    }
                    break;
                }
                case 2: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);

                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.show("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));

                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.show("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
