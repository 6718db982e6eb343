// Stand-in for JMessage IM 2.x (cn.jpush.im.android.api.JMessageClient): not served. Users, the logged-in user, the
// conversations and the transparent commands sent are kept in memory (reset when init gets another application).
// Error codes: 871308 not initialised, 871300 not logged in, 871301 empty name/password, 801003 no such user,
// 801004 wrong password, 898001 user exists. Results and onEventMainThread events come on the main thread, onEvent on
// the posting thread. The host delivers a peer's text with deliverText; commands the app sent are in getSentCommands,
// texts it sent in the conversation (conversation(peer, appKey).getAllMessage()).
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JMessageClient {
    private static Context context;
    private static String me;
    private static final Map<String, String> users = new HashMap<>();
    private static final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private static final Set<String> offline = new LinkedHashSet<>();
    private static final List<Object> receivers = new ArrayList<>();
    private static final List<String> commands = new ArrayList<>();

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context ctx) {
        Context app = ctx.getApplicationContext();
        if (app != context) {
            context = app;
            me = null;
            users.clear();
            conversations.clear();
            offline.clear();
            receivers.clear();
            commands.clear();
        }
    }

    public static void register(String userName, String password, BasicCallback callback) {
        int code = context == null ? 871308 : blank(userName, password) ? 871301 : users.containsKey(userName) ? 898001 : 0;
        if (code == 0) {
            users.put(userName, password);
        }
        reply(callback, code);
    }

    public static void login(String userName, String password, BasicCallback callback) {
        int code = context == null ? 871308 : blank(userName, password) ? 871301 : !users.containsKey(userName) ? 801003
                : !users.get(userName).equals(password) ? 801004 : 0;
        if (code == 0) {
            me = userName;
        }
        reply(callback, code);
        if (code == 0) {
            for (String key : new ArrayList<>(offline)) {
                if (key.startsWith(me + "/")) {
                    offline.remove(key);
                    post(new OfflineMessageEvent());
                }
            }
        }
    }

    public static void logout() {
        me = null;
    }

    public static void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    public static void sendSingleTransCommand(String userName, String appKey, String cmd, BasicCallback callback) {
        int code = context == null ? 871308 : me == null ? 871300 : 0;
        if (code == 0) {
            commands.add(me + "->" + userName + "@" + appKey + ": " + cmd);
        }
        reply(callback, code);
    }

    /** Answers the message's send-complete callback; the sent text stays in its conversation for the host to read. */
    public static void sendMessage(Message message) {
        reply(message.getOnSendCompleteCallback(), context == null ? 871308 : me == null ? 871300 : 0);
    }

    /** Stand-in side: the logged-in user's conversation with a peer, made on first use; null when logged out. */
    public static Conversation conversation(String userName, String appKey) {
        return me == null ? null : conversationOf(me, userName, appKey);
    }

    /** Host side: a peer sends a text to a user; kept offline until that user logs in. False before init. */
    public static boolean deliverText(String toUser, String fromUser, String fromAppKey, String text) {
        if (context == null) {
            return false;
        }
        conversationOf(toUser, fromUser, fromAppKey).addIncoming(text);
        if (toUser.equals(me)) {
            post(new MessageEvent());
        } else {
            offline.add(toUser + "/" + fromUser + "/" + fromAppKey);
        }
        return true;
    }

    /** Host side: the transparent commands sent so far ("from->to@appKey: json"). */
    public static List<String> getSentCommands() {
        return commands;
    }

    private static boolean blank(String userName, String password) {
        return userName == null || userName.isEmpty() || password == null || password.isEmpty();
    }

    private static Conversation conversationOf(String owner, String userName, String appKey) {
        String key = owner + "/" + userName + "/" + appKey;
        Conversation c = conversations.get(key);
        if (c == null) {
            c = new Conversation();
            conversations.put(key, c);
        }
        return c;
    }

    private static void reply(final BasicCallback callback, final int code) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(code, code == 0 ? "Success" : "error " + code));
        }
    }

    private static void post(final Object event) {
        for (final Object r : new ArrayList<>(receivers)) {
            invoke(r, "onEvent", event);
            new Handler(Looper.getMainLooper()).post(() -> invoke(r, "onEventMainThread", event));
        }
    }

    private static void invoke(Object receiver, String name, Object event) {
        Method m;
        try {
            m = receiver.getClass().getMethod(name, event.getClass());
        } catch (NoSuchMethodException e) {
            return;
        }
        try {
            m.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
