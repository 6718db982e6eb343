// Stand-in for the maker's patched RxEasyHttp ApiResult (com.zhouyou.http.model.ApiResult): the server's envelope
// {"code":..,"msg":..,"data":..} plus extra fields the view models attach to a result.
package com.zhouyou.http.model;

/**
 * Unlike RxEasyHttp's ApiResult, whose isOk() is true when code is 0, this stub has no such check.
 */
public class ApiResult<T> {
    private int code;
    private String msg;
    private T data;
    private int extraInt;
    private String extraStr;
    private boolean extraBoolean;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getExtraInt() {
        return extraInt;
    }

    public void setExtraInt(int extraInt) {
        this.extraInt = extraInt;
    }

    public String getExtraStr() {
        return extraStr;
    }

    public void setExtraStr(String extraStr) {
        this.extraStr = extraStr;
    }

    public boolean getExtraBoolean() {
        return extraBoolean;
    }

    public void setExtraBoolean(boolean extraBoolean) {
        this.extraBoolean = extraBoolean;
    }
}
