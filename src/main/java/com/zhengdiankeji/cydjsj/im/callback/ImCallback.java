package com.zhengdiankeji.cydjsj.im.callback;

/**
 * IM 操作结果回调，code 为 0 表示成功，其余为 JMessage 的错误码
 */
public interface ImCallback {
    void onResult(int code, String msg);
}
