// Stand-in for RxEasyHttp's ApiException (com.zhouyou.http.exception.ApiException, shrunk to e.a_2): not served.
// Turns a network or parse failure into a code and a message.
package com.zhouyou.http.e;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class a_2 extends Exception {
    public static final int UNKNOWN = 1000, PARSE_ERROR = 1001, NETWORK_ERROR = 1002, TIMEOUT_ERROR = 1005;
    private final int code;

    public a_2(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
    }

    /** handleException(Throwable) */
    public static a_2 a(Throwable e) {
        if (e instanceof a_2) return (a_2) e;
        if (e instanceof SocketTimeoutException) return new a_2(e, TIMEOUT_ERROR, "网络连接超时");
        if (e instanceof ConnectException || e instanceof UnknownHostException) return new a_2(e, NETWORK_ERROR, "网络连接失败");
        if (e instanceof JsonParseException || e instanceof IllegalStateException) return new a_2(e, PARSE_ERROR, "数据解析错误");
        return new a_2(e, UNKNOWN, e.getMessage() == null ? "未知错误" : e.getMessage());
    }

    /** getCode() */
    public int a() {
        return code;
    }
}
