// Stand-in for AMap track SDK 1.x (com.amap.api.track.query.model.BaseResponse): 10000 is success; e(), b(), c() are
// isSuccess, getErrorCode, getErrorMsg under the shrunk names the callers also write.
package com.amap.api.track.query.model;

public class BaseResponse {
    public static final int SUCCESS = 10000;
    private final int errorCode;
    private final String errorMsg;

    public BaseResponse(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() { return errorCode == SUCCESS; }
    public int getErrorCode() { return errorCode; }
    public String getErrorMsg() { return errorMsg; }
    public boolean e() { return isSuccess(); }
    public int b() { return getErrorCode(); }
    public String c() { return getErrorMsg(); }
}
