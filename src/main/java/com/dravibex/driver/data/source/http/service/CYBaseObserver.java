/*
 * Observes a HttpLiveData and routes it by code: 0 goes to onStart, 200 to onSuccess, any other
 * code to onError, whose default shows the message as a toast.
 */
package com.dravibex.driver.data.source.http.service;

import androidx.lifecycle.Observer;

import com.hjq.toast.ToastUtils;

/**
 * 根据返回码分发到 onStart / onSuccess / onError，最后回调 onComplete
 */
@Deprecated
public abstract class CYBaseObserver<T extends HttpLiveData> implements Observer<T> {

    @Override
    public void onChanged(T t) {
        switch (t.getCode()) {
            case ApiStatusCode.CODE_0: {
                onStart();
                break;
            }
            case ApiStatusCode.CODE_200: {
                onSuccess(t);
                break;
            }
            default: {
                onError(t);
                break;
            }
        }
        // Runs after every branch, so code 0 calls onStart and then onComplete in the same
        // onChanged.
        onComplete();
    }

    protected void onError(T t) {
        ToastUtils.show(t.getMessage());
    }

    protected abstract void onSuccess(T t);

    protected void onStart() {
    }

    protected void onComplete() {
    }
}
