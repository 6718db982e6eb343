/*
 * Wraps JMessageClient in a lazily created single instance. init must run first: it starts the SDK
 * and stores the application context that getContext hands to callers such as BitmapSaver. login
 * reports one final code to its callback even when a registration runs in between. register and
 * unregister pass event receivers straight to the SDK.
 */
package com.zhengdiankeji.cydjsj.im.client;

import android.content.Context;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.zhengdiankeji.cydjsj.im.callback.ImCallback;

/**
 * IM 客户端：初始化 JMessage，登录/登出，注册接收 IM 事件的对象。
 * 登录名与密码都是司机手机号；IM 上还没有这个用户(801003)时先注册再登录。
 */
public class ImClient {
    private static ImClient instance;

    private Context context;

    private ImClient() {
    }

    public static ImClient getInstance() {
        if (instance == null) {
            synchronized (ImClient.class) {
                if (instance == null)
                    instance = new ImClient();
            }
        }
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context so that no activity is held by the instance.
        this.context = context.getApplicationContext();
        JMessageClient.init(this.context);
    }

    public Context getContext() {
        return context;
    }

    public void login(final String userName, final ImCallback callback) {
        JMessageClient.login(userName, userName, new BasicCallback() {
            @Override
            public void gotResult(int code, String msg) {
                // After a successful register, login runs again from the start, so the callback
                // gets the second login's code.
                if (code == 801003) {
                    // 用户不存在，注册后再登录
                    JMessageClient.register(userName, userName, new BasicCallback() {
                        @Override
                        public void gotResult(int registerCode, String registerMsg) {
                            if (registerCode == 0) {
                                login(userName, callback);
                            } else {
                                // A failed registration reports its own code, not 801003.
                                callback.onResult(registerCode, registerMsg);
                            }
                        }
                    });
                } else {
                    callback.onResult(code, msg);
                }
            }
        });
    }

    public void logout() {
        JMessageClient.logout();
    }

    public void logout(Context context) {
        logout();
    }

    /** 接单聊天登录：登出上一个会话，再以司机手机号登录；订单状态命令由这个会话发给乘客 */
    public void logout(String phone, ImCallback callback) {
        // Ends any earlier session first, so the new login replaces it.
        logout();
        login(phone, callback);
    }

    /**
     * 注册后 receiver 的 onEventMainThread(MessageEvent) / onEvent(OfflineMessageEvent) 会收到消息
     */
    public void register(Object receiver) {
        JMessageClient.registerEventReceiver(receiver);
    }

    public void unregister(Object receiver) {
        JMessageClient.unRegisterEventReceiver(receiver);
    }
}
