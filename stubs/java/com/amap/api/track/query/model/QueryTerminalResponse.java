// Stand-in for AMap track SDK 1.x (com.amap.api.track.query.model.QueryTerminalResponse): written from its callers.
package com.amap.api.track.query.model;

public class QueryTerminalResponse extends BaseResponse {
    private final long tid;

    public QueryTerminalResponse(int code, String msg, long tid) {
        super(code, msg);
        this.tid = tid;
    }

    /** 0 when no terminal has the name. */
    public long getTid() { return tid; }
    public boolean isTerminalExist() { return tid > 0; }
}
