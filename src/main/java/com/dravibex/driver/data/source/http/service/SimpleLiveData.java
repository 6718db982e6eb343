/*
 * Holds one value of type T plus optional int, boolean, long and String side values, so one object
 * can carry a payload and a small extra. Each constructor sets the payload and at most one extra.
 * The other extras keep Java defaults (0, false, 0L, null) until a setter assigns them.
 */
package com.dravibex.driver.data.source.http.service;

/**
 * @ 简单存储bean类
 **/
public class SimpleLiveData<T> {
    private T data;
    private int extraInt;
    /**
     * No constructor takes this value, so only setExtarBoolean can make it true.
     */
    private boolean extarBoolean;
    private long extraLong;
    private String extraString;

    public SimpleLiveData(T data) {
        this.data = data;
    }

    public SimpleLiveData(T data, int extraInt) {
        this.data = data;
        this.extraInt = extraInt;
    }

    public SimpleLiveData(T data, String extraString) {
        this.data = data;
        this.extraString = extraString;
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

    public boolean isExtarBoolean() {
        return extarBoolean;
    }

    public void setExtarBoolean(boolean extarBoolean) {
        this.extarBoolean = extarBoolean;
    }

    public long getExtraLong() {
        return extraLong;
    }

    public void setExtraLong(long extraLong) {
        this.extraLong = extraLong;
    }

    public String getExtraString() {
        return extraString;
    }

    public void setExtraString(String extraString) {
        this.extraString = extraString;
    }
}
