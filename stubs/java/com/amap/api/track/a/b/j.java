// Stand-in for AMap track SDK 1.x: ParamErrorResponse under its shrunk name.
package com.amap.api.track.a.b;

import com.amap.api.track.query.model.BaseResponse;

public class j extends BaseResponse {
    public j(int code, String msg) {
        super(code, msg);
    }
}
