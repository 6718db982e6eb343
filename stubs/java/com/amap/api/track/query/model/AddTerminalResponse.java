// Stand-in for AMap track SDK 1.x (com.amap.api.track.query.model.AddTerminalResponse): written from its callers.
package com.amap.api.track.query.model;

public class AddTerminalResponse extends BaseResponse {
    private final long tid;

    public AddTerminalResponse(int code, String msg, long tid) {
        super(code, msg);
        this.tid = tid;
    }

    public long getTid() { return tid; }
}
