// Stand-in for AMap track SDK 1.x: QueryTerminalRequest(service id, terminal name) under its shrunk name.
package com.amap.api.track.a.b;

public class k {
    public final long sid;
    public final String name;

    public k(long sid, String name) {
        this.sid = sid;
        this.name = name;
    }
}
