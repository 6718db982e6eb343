// Stand-in for JMessage IM 2.x (cn.jpush.im.android.api.event.MessageEvent): not served. A message arrived online.
package cn.jpush.im.android.api.event;

public class MessageEvent {
}
