// Stand-in for AMap track SDK 1.x: a shrunk response type (history track or latest point) that its callers only name.
package com.amap.api.track.a.b;

import com.amap.api.track.query.model.BaseResponse;

public class h extends BaseResponse {
    public h(int code, String msg) {
        super(code, msg);
    }
}
