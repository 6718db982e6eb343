// Stand-in for AMap track SDK 1.x: AddTerminalRequest(terminal name, service id) under its shrunk name.
package com.amap.api.track.a.b;

public class a_2 {
    public final String name;
    public final long sid;

    public a_2(String name, long sid) {
        this.name = name;
        this.sid = sid;
    }
}
