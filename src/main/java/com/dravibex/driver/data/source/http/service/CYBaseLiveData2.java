package com.dravibex.driver.data.source.http.service;

/**
 * A CYBaseLiveData that also carries back the extra value the request was made with.
 */
@Deprecated
public class CYBaseLiveData2<P, R> extends CYBaseLiveData<R> {

    private P extra;

    public CYBaseLiveData2(int code, String message, R data, P extra) {
        super(code, message, data);
        this.extra = extra;
    }

    public P getExtra() {
        return extra;
    }
}
