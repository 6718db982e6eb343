/*
 * Keeps one single chat conversation for the chat screen. openConversation creates it from the
 * target's app id and key, and refresh and sendText only act once that has produced a non-null
 * conversation; before that they return without doing anything. refresh clears the unread count
 * and hands the conversation's full message list to messagesEvent. sendText sends a text message
 * and then calls refresh, so the new message appears in the list.
 */
package com.dravibex.driver.module.im;

import android.app.Application;

import com.dravibex.driver.R;
import com.dravibex.driver.app.base.CYBaseViewModel;
import com.hjq.toast.ToastUtils;

import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * 与乘客的单聊会话：打开会话、发送文字、收到消息后刷新列表并清除未读数
 */
public class ChatActivityVM extends CYBaseViewModel {
    public SingleLiveEvent<List<Message>> messagesEvent = new SingleLiveEvent<>(); //会话消息
    private Conversation conversation;

    public ChatActivityVM(Application application) {
        super(application);
    }

    /**
     * 打开会话；IM 未登录时会话为空，提示后关闭页面
     */
    public void openConversation(String targetAppId, String targetAppKey) {
        conversation = Conversation.createSingleConversation(targetAppId, targetAppKey);
        if (conversation == null) {
            ToastUtils.show(R.string.The_system_is_busy_please_try_again_later);
            finish();
            return;
        }
        refresh();
    }

    public void refresh() {
        if (conversation != null) {
            conversation.resetUnreadCount();
            messagesEvent.b(conversation.getAllMessage());
        }
    }

    public void sendText(String text) {
        if (conversation == null) {
            return;
        }
        Message message = conversation.createSendTextMessage(text);
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int code, String msg) {
                // A non-zero result code means the send failed, and the SDK's message text is
                // shown as it is; a successful send shows nothing.
                if (code != 0) {
                    ToastUtils.show(msg);
                }
            }
        });
        JMessageClient.sendMessage(message);
        refresh();
    }
}
