// Stand-in for AMap track SDK 1.x: DistanceRequest(service id, terminal id, start ms, end ms, track id [, correction,
// recoup, gap]) under its shrunk name; track id -1 means every track of the terminal.
package com.amap.api.track.a.b;

public class f {
    public final long sid, tid, start, end, trid;

    public f(long sid, long tid, long start, long end, long trid) {
        this.sid = sid;
        this.tid = tid;
        this.start = start;
        this.end = end;
        this.trid = trid;
    }

    public f(long sid, long tid, long start, long end, long trid, int correction, int recoup, int gap) {
        this(sid, tid, start, end, trid);
    }
}
