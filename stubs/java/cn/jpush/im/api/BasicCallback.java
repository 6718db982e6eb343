// Stand-in for JMessage IM 2.x (cn.jpush.im.api.BasicCallback): not served. Result of an IM call, 0 = success.
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
