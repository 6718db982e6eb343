package com.dravibex.driver.data.source.http.service;

/**
 * One HTTP result as the view layer receives it: the code (0 start, 200 success, anything else an error), the message
 * and the data. On errors the data is a bare Object, so check the code before reading it.
 */
@Deprecated
public class CYBaseLiveData<T> implements HttpLiveData {

    private int code;
    private String message;
    private T data;

    public CYBaseLiveData(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
