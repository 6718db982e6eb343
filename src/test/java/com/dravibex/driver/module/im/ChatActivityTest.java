/*
 * The first test logs into IM and builds the passenger's IM target the way the trip screen does.
 * It then checks both directions through JMessageClient: a sent text is stored in the
 * conversation, and a delivered text appears as a second list row. The second test logs out of IM
 * before opening and expects the screen to finish with a toast.
 */
package com.dravibex.driver.module.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dravibex.driver.R;
import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.data.entity.UnfinishedOrderItemBean;
import com.dravibex.driver.databinding.ChatBinding;
import com.dravibex.driver.module.my.set.Screens;
import com.zhengdiankeji.cydjsj.im.client.ImClient;

import org.junit.Test;

import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Message;

/** Chat (the trip and the settlement open it): the driver's text reaches the IM service; the passenger's text shows. */
public class ChatActivityTest extends Screens {

    @Test
    public void sentAndDeliveredTextsShow() {
        loginAs(PHONE, PASSWORD);
        // A one-element array lets the lambda store the callback code. It stays -1 until the
        // callback runs, and the wait needs 0.
        int[] imLogin = {-1};
        ImClient.getInstance().login(PHONE, (code, msg) -> imLogin[0] = code);
        idleUntil(() -> imLogin[0] == 0);
        // the passenger's IM target as the trip screen makes it
        UnfinishedOrderItemBean order = await(RepositoryProvider.getDataRepository().getAppointmentOrder()).getData().getOrderList().get(0);
        // The target id is "user" plus the member phone without its first three characters.
        String passenger = "user" + order.getMemberPhone().substring(3);
        Bundle extras = new Bundle();
        extras.putString("PARAM_TARGET_APP_ID", passenger);
        extras.putString("PARAM_TARGET_APP_KEY", order.getImKey());
        ChatBinding b = binding(start(ChatActivity.class, extras));

        EditText input = b.emoticonsKeyBoard.findViewById(R.id.et_chat);
        // The spaces around the text must be trimmed in the stored message, and the input must be
        // empty after sending.
        input.setText("  我已到达上车点  ");
        b.sendButton.performClick();
        settle();
        List<Message> sent = JMessageClient.conversation(passenger, order.getImKey()).getAllMessage();
        assertEquals(1, sent.size());
        assertEquals("我已到达上车点", sent.get(0).getContent().getText());
        assertEquals("", input.getText().toString());

        assertTrue(JMessageClient.deliverText(PHONE, passenger, order.getImKey(), "马上下楼"));
        // Two rows: the sent message and the delivered one.
        idleUntil(() -> b.messageList.getChildCount() == 2);
        assertEquals("马上下楼", withText(b.messageList, "马上下楼").getText().toString());
        // The sent text must show as a TextView in the list as well.
        assertTrue(withText(b.messageList, "我已到达上车点") instanceof TextView);
    }

    @Test
    public void withoutAnImLoginTheChatClosesWithANotice() {
        loginAs(PHONE, PASSWORD);
        ImClient.getInstance().logout();
        Bundle extras = new Bundle();
        extras.putString("PARAM_TARGET_APP_ID", "user00006666");
        extras.putString("PARAM_TARGET_APP_KEY", "im_SD30006");
        ChatActivity screen = start(ChatActivity.class, extras);
        assertTrue(screen.isFinishing());
        assertEquals("系统繁忙，请稍后再试", toast());
    }
}
