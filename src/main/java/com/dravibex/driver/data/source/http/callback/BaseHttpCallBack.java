/*
 * Receives one HTTP result of type T: CYBaseSubscriber3 calls onNext, then onSuccess or onFail,
 * then onComplete, or onError then onComplete.
 */
package com.dravibex.driver.data.source.http.callback;

import com.zhouyou.http.model.ApiResult;

public interface BaseHttpCallBack<R, T extends ApiResult<R>> {
    void onError(Throwable e);

    void onNext(T t);

    void onSuccess(T t);

    void onFail(T t);

    void onComplete();
}
