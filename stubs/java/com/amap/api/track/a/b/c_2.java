// Stand-in for AMap track SDK 1.x: AddTrackRequest(service id, terminal id) under its shrunk name.
package com.amap.api.track.a.b;

public class c_2 {
    public final long sid, tid;

    public c_2(long sid, long tid) {
        this.sid = sid;
        this.tid = tid;
    }
}
