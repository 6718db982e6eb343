/*
 * Gives CYBaseObserver the code it branches on and the message for its error toast.
 */
package com.dravibex.driver.data.source.http.service;

@Deprecated
public interface HttpLiveData {

    //获取返回码
    int getCode();

    //获取返回信息
    String getMessage();
}
