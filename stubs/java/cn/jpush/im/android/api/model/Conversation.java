// Stand-in for JMessage IM 2.x (cn.jpush.im.android.api.model.Conversation): not served. A single chat of the
// logged-in user with one peer (user name + app key), kept in memory by JMessageClient's stand-in.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final List<Message> messages = new ArrayList<>();
    private int unread;

    /** Null while nobody is logged in, as in the SDK. */
    public static Conversation createSingleConversation(String userName, String appKey) {
        return JMessageClient.conversation(userName, appKey);
    }

    public int getUnReadMsgCnt() {
        return unread;
    }

    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    /** The message is filed in this conversation at once; JMessageClient.sendMessage sends it. */
    public Message createSendTextMessage(String text) {
        Message message = new Message(new TextContent(text), MessageDirect.send);
        messages.add(message);
        return message;
    }

    public boolean resetUnreadCount() {
        unread = 0;
        return true;
    }

    /** Stand-in side: JMessageClient files a text that arrived from the peer. */
    public void addIncoming(String text) {
        messages.add(new Message(new TextContent(text), MessageDirect.receive));
        unread++;
    }
}
