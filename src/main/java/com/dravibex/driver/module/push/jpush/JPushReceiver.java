/*
 * Dispatches broadcast intents by their action string. A JPush registration triggers a push id
 * upload through PushManager2. JPush custom messages, and intents whose action equals
 * GTPushIntentService's class name, both send their text to a new PushHandler. The other known
 * JPush actions are only logged. Any exception in the branch chain is caught and its stack trace
 * printed, including one caused by a missing extras bundle.
 */
package com.dravibex.driver.module.push.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dravibex.driver.module.push.PushHandler;
import com.dravibex.driver.module.push.PushManager2;
import com.dravibex.driver.module.push.getui.GTPushIntentService;
import com.zdkj.utils.util.LogUtils;

public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // regId is only logged, because the upload call takes nothing from this intent.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                PushManager2.getInstance().uploadPushId();
                LogUtils.e("[MyReceiver] 接收jgPushId : " + regId);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtils.d("[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtils.d("[MyReceiver] 用户点击打开了通知");
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtils.d("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // A missing CONNECTION_CHANGE extra reads as false.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtils.d("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                String message = bundle.getString("cn.jpush.android.MESSAGE");
                LogUtils.e("[MyReceiver] 接收到 极光 推送下来的自定义消息: " + message);
                // The message goes to PushHandler as read, with no empty check, unlike the Getui
                // payload path.
                new PushHandler().handlePush(context, message);
            } else if (GTPushIntentService.class.getName().equals(intent.getAction())) {
                LogUtils.e("[MyReceiver] 接收到 个推 传递的自定义消息");
                // The text is read from KEY_TITLE_CONTENT inside a nested Bundle extra named
                // bundle. If that extra is absent, getString throws a NullPointerException, and
                // the catch below handles it.
                Bundle bundleAll = intent.getBundleExtra("bundle");
                String message = bundleAll.getString("KEY_TITLE_CONTENT");
                new PushHandler().handlePush(context, message);
            } else {
                LogUtils.d("[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
