// Stand-in for JCore (cn.jiguang.api.JCoreInterface), the JPush/JMessage core: not served. Only the debug switch is
// called, and the stand-ins log nothing extra.
package cn.jiguang.api;

public class JCoreInterface {
    public static void setDebugMode(boolean debug) {
    }
}
