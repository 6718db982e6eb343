/*
 * Gives every BaseHttpCallBack method an empty body, so a caller can subclass it and override only
 * the calls it needs, such as onSuccess.
 */
package com.dravibex.driver.data.source.http.callback;

import com.zhouyou.http.model.ApiResult;

public class SimpleHttpCallBack<R, T extends ApiResult<R>> implements BaseHttpCallBack<R, T> {
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onSuccess(T t) {

    }

    @Override
    public void onFail(T t) {

    }

    @Override
    public void onComplete() {

    }
}
