// Stand-in for JMessage IM 2.x (cn.jpush.im.android.api.event.OfflineMessageEvent): not served. Messages that arrived
// while the user was logged out, announced per conversation at login.
package cn.jpush.im.android.api.event;

public class OfflineMessageEvent {
}
