// Stand-in for RxEasyHttp's ProgressResponseCallBack (com.zhouyou.http.body.ProgressResponseCallBack, shrunk to b.a_2).
package com.zhouyou.http.b;

public interface a_2 {
    /** onResponseProgress(bytesWritten, contentLength, done) */
    void a(long bytesWritten, long contentLength, boolean done);
}
