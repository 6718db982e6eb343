/*
 * Handles one ApiResult from an RxJava stream and reports it through an optional BaseHttpCallBack:
 * onNext, then onSuccess for code 200 or onFail for any other, then onComplete, or onError then
 * onComplete when the stream fails. Codes 4001, 4006 and 9000 end the request and pass an
 * InputPhoneActivity intent to the view model without reaching onNext, onSuccess or onFail. The
 * completed flag lets onComplete run its body once, however many paths call it.
 */
package com.dravibex.driver.data.source.http.service;

import io.reactivex.observers.DisposableObserver;

import android.content.Intent;

import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.data.source.http.callback.BaseHttpCallBack;
import com.dravibex.driver.module.login.InputPhoneActivity;
import com.hjq.toast.ToastUtils;
import com.zdkj.utils.util.ActivityUtils;
import com.zdkj.utils.util.LogUtils;
import com.zdkj.utils.util.NetworkUtils;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.base.BaseViewModel;

import static com.dravibex.driver.data.source.http.service.ApiStatusCode.CODE_200;
import static com.dravibex.driver.data.source.http.service.ApiStatusCode.CODE_4001;
import static com.dravibex.driver.data.source.http.service.ApiStatusCode.CODE_4006;
import static com.dravibex.driver.data.source.http.service.ApiStatusCode.CODE_7030;
import static com.dravibex.driver.data.source.http.service.ApiStatusCode.CODE_9000;

/**
 * Reports through an optional BaseHttpCallBack instead of a live data. viewModel is only used for
 * showDialog(), dismissDialog() and the login redirect.
 */
public class CYBaseSubscriber3<R, T extends ApiResult<R>, V extends BaseViewModel>
        extends DisposableObserver<T> {
    private V viewModel;
    private boolean showDialog = true;
    private boolean needHandleError = true;
    private BaseHttpCallBack<R, T> callBack;
    /**
     * Set on the first onComplete. Example: code 4001 calls onComplete, which dismisses the dialog
     * and notifies the callback; when the stream then completes, the call returns at once.
     */
    private boolean completed = false;

    public CYBaseSubscriber3(V viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Takes a raw BaseHttpCallBack, so its type arguments are not checked against R and T.
     */
    public CYBaseSubscriber3(V viewModel, BaseHttpCallBack callBack, boolean needHandleError) {
        this.viewModel = viewModel;
        this.callBack = callBack;
        this.needHandleError = needHandleError;
    }

    public CYBaseSubscriber3(V viewModel, BaseHttpCallBack callBack, boolean needHandleError, boolean showDialog) {
        this.viewModel = viewModel;
        this.callBack = callBack;
        this.needHandleError = needHandleError;
        this.showDialog = showDialog;
    }

    /**
     * Without a callback the only feedback is the failure toast and the dialog.
     */
    public CYBaseSubscriber3(V viewModel, boolean needHandleError, boolean showDialog) {
        this.viewModel = viewModel;
        this.needHandleError = needHandleError;
        this.showDialog = showDialog;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Without a connection, only a toast is shown and showDialog() is skipped; the request itself is
        // not stopped here.
        if (NetworkUtils.isConnected()) {
            if (viewModel != null && showDialog) viewModel.showDialog();
        } else {
            ToastUtils.show(ResourceUtils.getString(com.dravibex.driver.R.string.please_check_network_connect));
        }
    }

    @Override
    public void onNext(T r) {
        try {
            // needHandleError false sends every code, login codes included, to onNextFilter, which
            // then also skips the failure toast.
            if (!needHandleError) {
                onNextFilter(r);
                return;
            }
            switch (r.getCode()) {
                case CODE_4001:
                    // Completing first dismisses the dialog and fires callBack.onComplete before
                    // the login intent is built.
                    onComplete();
                    goLogin();
                    break;
                case CODE_4006:
                    onComplete();
                    ToastUtils.show(r.getMsg());
                    clearLoginInfo();
                    goLogin();
                    break;
                case CODE_9000:
                    onComplete();
                    goLogin();
                    clearLoginInfo();
                    break;
                case CODE_7030:
                    onNextFilter(r);
                    break;
                default:
                    onNextFilter(r);
                    break;
            }
        } catch (Exception e) {
            onError(e);
        }
    }

    /**
     * Example: code 500 with needHandleError true calls onNext, shows the message as a toast,
     * calls onFail, then onComplete. Only 200 counts as success, so code 0 also goes to onFail.
     */
    public void onNextFilter(T r) {
        if (callBack != null) {
            callBack.onNext(r);
        }
        if (r.getCode() == CODE_200) {
            if (callBack != null) {
                callBack.onSuccess(r);
            }
        } else {
            if (needHandleError) {
                ToastUtils.show(r.getMsg());
            }
            if (callBack != null) {
                callBack.onFail(r);
            }
        }
        onComplete();
    }

    @Override
    public void onError(Throwable e) {
        com.zhouyou.http.l.a_2.b("-->http is onError," + e.getMessage());
        if (callBack != null) {
            callBack.onError(e);
        }
        onComplete();
    }

    @Override
    public void onComplete() {
        if (completed) return;
        completed = true;
        if (viewModel != null && showDialog) viewModel.dismissDialog();
        if (callBack != null) {
            callBack.onComplete();
        }
    }

    private void clearLoginInfo() {
        LogUtils.e("清除登录信息...");
    }

    /**
     * Does nothing without a view model; the NEW_TASK and CLEAR_TASK flags open the login screen
     * in a fresh task.
     */
    private void goLogin() {
        if (viewModel != null) {
            Intent intent = new Intent(ActivityUtils.getTopActivity(), InputPhoneActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            viewModel.a(intent);
        }
    }
}
