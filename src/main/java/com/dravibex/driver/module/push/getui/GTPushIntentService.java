/*
 * Receives callbacks from the Getui push SDK and forwards their data into the app's push handling.
 * When a client id arrives it is stored in preferences under KEY_GTPUSH_CLIENT_ID, and then
 * PushManager2 is asked to upload the push id. Pass-through messages are acknowledged to the SDK
 * with feedback code 90001. Their payload bytes are then decoded into a string and handed to a new
 * PushHandler. The other callbacks are empty overrides.
 */
package com.dravibex.driver.module.push.getui;

import android.content.Context;
import android.text.TextUtils;

import com.dravibex.driver.module.push.PushHandler;
import com.dravibex.driver.module.push.PushManager2;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.zdkj.utils.PreferenceHelper;
import com.zdkj.utils.util.LogUtils;

public class GTPushIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    /**
     * 接收 cid
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtils.e("onReceiveClientId -> gtPushId = " + clientid);
        PreferenceHelper.getInstance().put("KEY_GTPUSH_CLIENT_ID", clientid);
        // The upload is requested only after the put above, so the new id is already saved when it
        // starts.
        PushManager2.getInstance().uploadPushId();
    }

    /**
     * 接收个推透传消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        // Feedback is sent before the payload is examined, so a message with a null or empty
        // payload is still acknowledged.
        PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        // 第三方回执调用接口
        LogUtils.e("个推消息...");
        if (payload == null) {
            LogUtils.i("receiver payload = null");
        } else {
            // The bytes are decoded with the platform default charset, and an empty result is
            // dropped instead of being passed to PushHandler.
            String data = new String(payload);
            if (!TextUtils.isEmpty(data)) {
                new PushHandler().handlePush(context, data);
            }
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }
}
