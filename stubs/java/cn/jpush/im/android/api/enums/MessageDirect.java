// Stand-in for JMessage IM 2.x (cn.jpush.im.android.api.enums.MessageDirect): not served. Whether a message was
// sent by the logged-in user or received from the peer.
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send, receive
}
