// Stand-in for AMap track SDK 1.x (com.amap.api.track.TrackParam): `a(long)` is setTrackId as its callers write it.
package com.amap.api.track;

public class TrackParam {
    final long sid, tid;
    long trid = -1;

    public TrackParam(long sid, long tid) {
        this.sid = sid;
        this.tid = tid;
    }

    public void a(long trackId) { trid = trackId; }
}
