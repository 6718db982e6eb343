// Stand-in for the JPush Android SDK 3.x (cn.jpush.android.api.JPushInterface): the Android SDK is not on Maven Central
// (io.github.jpush is the server-side REST client). init issues a registration id and announces it as the
// cn.jpush.android.intent.REGISTRATION broadcast; the host delivers a custom message with deliverMessage, sent as the
// cn.jpush.android.intent.MESSAGE_RECEIVED broadcast (extra cn.jpush.android.MESSAGE, category = the app's package)
// that the app's receiver listens for. stopPush holds deliveries back until resumePush.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class JPushInterface {
    private static Context context;
    private static String registrationId;
    private static boolean stopped;
    private static int count;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        }
        send(new Intent("cn.jpush.android.intent.REGISTRATION").putExtra("cn.jpush.android.REGISTRATION_ID", registrationId));
    }

    public static String getRegistrationID(Context ctx) {
        return registrationId == null ? "" : registrationId;
    }

    public static boolean isPushStopped(Context ctx) {
        return stopped;
    }

    public static void stopPush(Context ctx) {
        stopped = true;
    }

    public static void resumePush(Context ctx) {
        stopped = false;
    }

    /** Host side: a custom message arrived. False when push is stopped or init never ran. */
    public static boolean deliverMessage(String message) {
        if (context == null || stopped) {
            return false;
        }
        count++;
        send(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", message)
                .putExtra("cn.jpush.android.MSG_ID", registrationId + "-" + count));
        return true;
    }

    private static void send(Intent intent) {
        intent.addCategory(context.getPackageName()).setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
