// Stand-in for AMap track SDK 1.x: QueryTerminalResponse under its shrunk name; a() is getTid, f() isTerminalExist.
package com.amap.api.track.a.b;

import com.amap.api.track.query.model.QueryTerminalResponse;

public class l extends QueryTerminalResponse {
    public l(int code, String msg, long tid) {
        super(code, msg, tid);
    }

    public long a() { return getTid(); }
    public boolean f() { return isTerminalExist(); }
}
