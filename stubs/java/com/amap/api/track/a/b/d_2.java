// Stand-in for AMap track SDK 1.x: AddTrackResponse under its shrunk name; a() is getTrid.
package com.amap.api.track.a.b;

import com.amap.api.track.query.model.BaseResponse;

public class d_2 extends BaseResponse {
    private final long trid;

    public d_2(int code, String msg, long trid) {
        super(code, msg);
        this.trid = trid;
    }

    public long a() { return trid; }
}
