// Stand-in for AMap track SDK 1.x: AddTerminalResponse under its shrunk name; a() is getTid.
package com.amap.api.track.a.b;

import com.amap.api.track.query.model.AddTerminalResponse;

public class b_2 extends AddTerminalResponse {
    public b_2(int code, String msg, long tid) {
        super(code, msg, tid);
    }

    public long a() { return getTid(); }
}
