// Stand-in for the Getui push SDK 2.x (com.igexin.sdk.PushManager): not served. Keeps what the app registers (push
// service, intent service, on/off) and lets the host deliver a pass-through message as the push service would: on the
// main thread, to the registered GTIntentService subclass (deliverMessage). Once both services are registered it
// issues a client id and announces it to the intent service, as the service does after connecting.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Context context;
    private Class<? extends Service> serviceClass;
    private Class<? extends GTIntentService> intentServiceClass;
    private GTIntentService intentService;
    private Context announcedTo;
    private String clientId;
    private boolean pushOn = true;
    private int count;
    private final List<String> feedbacks = new ArrayList<>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context ctx, Class<? extends Service> service) {
        context = ctx.getApplicationContext();
        serviceClass = service;
        announce();
    }

    public void registerPushIntentService(Context ctx, Class<? extends GTIntentService> service) {
        context = ctx.getApplicationContext();
        if (service != intentServiceClass) {
            intentServiceClass = service;
            intentService = null;
        }
        announce();
    }

    public void turnOnPush(Context ctx) {
        pushOn = true;
    }

    public void turnOffPush(Context ctx) {
        pushOn = false;
    }

    public boolean sendFeedbackMessage(Context ctx, String taskId, String messageId, int actionId) {
        feedbacks.add(taskId + "/" + messageId + "/" + actionId);
        return true;
    }

    /** Host side: feedbacks the app sent back ("taskId/messageId/actionId"). */
    public List<String> getFeedbacks() {
        return feedbacks;
    }

    /** Host side: the push service received a pass-through message. False when nothing can take it (push off, no intent service). */
    public boolean deliverMessage(byte[] payload) {
        if (context == null || serviceClass == null || intentServiceClass == null || !pushOn) {
            return false;
        }
        count++;
        final GTTransmitMessage msg = new GTTransmitMessage("GT-TASK-" + count, clientId + "-" + count, payload);
        final Context ctx = context;
        new Handler(Looper.getMainLooper()).post(() -> service().onReceiveMessageData(ctx, msg));
        return true;
    }

    private void announce() {
        if (serviceClass == null || intentServiceClass == null || announcedTo == context) {
            return;
        }
        announcedTo = context;
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        final Context ctx = context;
        final String cid = clientId;
        new Handler(Looper.getMainLooper()).post(() -> {
            GTIntentService s = service();
            s.onReceiveServicePid(ctx, Process.myPid());
            s.onReceiveClientId(ctx, cid);
            s.onReceiveOnlineState(ctx, pushOn);
        });
    }

    private GTIntentService service() {
        if (intentService == null) {
            try {
                intentService = intentServiceClass.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + intentServiceClass, e);
            }
        }
        return intentService;
    }
}
