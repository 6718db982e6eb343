// Stand-in for JMessage IM 2.x (cn.jpush.im.android.api.model.Message): not served. One text message of a
// conversation, sent or received; JMessageClient.sendMessage reports to its send-complete callback.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

public class Message {
    private final TextContent content;
    private final MessageDirect direct;
    private BasicCallback sendCompleteCallback;

    public Message(TextContent content, MessageDirect direct) {
        this.content = content;
        this.direct = direct;
    }

    public TextContent getContent() {
        return content;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        sendCompleteCallback = callback;
    }

    /** Stand-in side: the callback JMessageClient.sendMessage answers. */
    public BasicCallback getOnSendCompleteCallback() {
        return sendCompleteCallback;
    }
}
