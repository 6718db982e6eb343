/*
 * Receives one ApiResult from an RxJava stream and forwards it to a SingleLiveEvent as a
 * CYBaseLiveData holding code, message and data, while a view model dialog stays up from onStart
 * until onComplete. Codes 4001, 4006 and 9000 are not forwarded; instead an InputPhoneActivity
 * intent is passed to the view model, unless errorHandle is false. Stream errors are also
 * forwarded as a CYBaseLiveData, so the observer receives every outcome through the same event.
 */
package com.dravibex.driver.data.source.http.service;

import io.reactivex.observers.DisposableObserver;

import android.content.Intent;

import com.dravibex.driver.module.login.InputPhoneActivity;
import com.hjq.toast.ToastUtils;
import com.zdkj.utils.util.ActivityUtils;
import com.zdkj.utils.util.LogUtils;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.base.BaseViewModel;

import static com.dravibex.driver.data.source.http.service.ApiStatusCode.CODE_4001;
import static com.dravibex.driver.data.source.http.service.ApiStatusCode.CODE_4006;
import static com.dravibex.driver.data.source.http.service.ApiStatusCode.CODE_7030;
import static com.dravibex.driver.data.source.http.service.ApiStatusCode.CODE_9000;

/**
 * 可以处理，每次网络请求 1.开始请求、2.结束请求、3.异常情况、4.增加的其他处理
 * Http请求并把结果回调到ui层
 */
@Deprecated
public abstract class CYBaseSubscriber<R, T extends ApiResult<R>, V extends BaseViewModel> extends DisposableObserver<T> {

    /**
     * Any field may be unset. Without liveData, onNext delivers nothing; without viewModel,
     * showDialog(), dismissDialog() and the login redirect are skipped.
     */
    private SingleLiveEvent<CYBaseLiveData<R>> liveData;
    private V viewModel;
    private boolean showDialog = true;
    private boolean errorHandle = true;

    public CYBaseSubscriber() {
    }

    public CYBaseSubscriber(SingleLiveEvent<CYBaseLiveData<R>> liveData) {
        this.liveData = liveData;
    }

    public CYBaseSubscriber(SingleLiveEvent<CYBaseLiveData<R>> liveData, V viewModel) {
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    public CYBaseSubscriber(SingleLiveEvent<CYBaseLiveData<R>> liveData, V viewModel, boolean showDialog) {
        this.liveData = liveData;
        this.viewModel = viewModel;
        this.showDialog = showDialog;
    }

    public CYBaseSubscriber(SingleLiveEvent<CYBaseLiveData<R>> liveData, V viewModel, boolean showDialog, boolean errorHandle) {
        this.liveData = liveData;
        this.viewModel = viewModel;
        this.showDialog = showDialog;
        this.errorHandle = errorHandle;
    }

    /**
     * With only a view model, the dialog is shown and dismissed but results and login codes are
     * dropped, since onNext needs liveData.
     */
    public CYBaseSubscriber(V viewModel) {
        this.viewModel = viewModel;
    }

    public CYBaseSubscriber(V viewModel, boolean showDialog) {
        this.viewModel = viewModel;
        this.showDialog = showDialog;
    }

    /**
     * Guarded by the same condition as onComplete, so showDialog() and dismissDialog() depend on the same flag.
     */
    @Override protected void onStart() {
        super.onStart();
        if (viewModel != null && showDialog) viewModel.showDialog();
    }

    private void clearLoginInfo() {
        LogUtils.e("清除登录信息...");
    }

    @Override public void onNext(T r) {
        try {
            if (liveData != null) {
                // With errorHandle false every code, 4001 and 9000 included, is forwarded
                // unchanged and no login intent is built.
                if (!errorHandle) {
                    liveData.b(new CYBaseLiveData<>(r.getCode(), r.getMsg(), r.getData()));
                    return;
                }
                // For 4006 the order is toast, log, login intent; for 9000 it is login intent,
                // log, then onComplete. 7030 and any code without a case, 200 among them, are
                // forwarded the same way.
                switch (r.getCode()) {
                    case CODE_4001://跳到登录页面
                        goLogin();
                        break;
                    case CODE_4006: //提示信息，清除登录信息，跳转到登录
                        ToastUtils.show(r.getMsg());
                        clearLoginInfo();
                        goLogin();
                        break;
                    case CODE_9000: //跳转到登录，清除登录信息
                        goLogin();
                        clearLoginInfo();
                        // Dismisses the dialog at once when viewModel is set and showDialog is
                        // true.
                        onComplete();
                        break;
                    case CODE_7030: //过来的数据自己处理
                        liveData.b(new CYBaseLiveData<>(r.getCode(), r.getMsg(), r.getData()));
                        break;
                    default:
                        liveData.b(new CYBaseLiveData<>(r.getCode(), r.getMsg(), r.getData()));
                        break;
                }
            }
        } catch (Exception e) {
            // An exception thrown while forwarding is routed to onError(Throwable), so the
            // observer still gets a result and the dialog is dismissed.
            onError(e);
        }
    }

    private void goLogin() {
        if (viewModel != null) {
            Intent intent = new Intent(ActivityUtils.getTopActivity(), InputPhoneActivity.class);
            // With NEW_TASK and CLEAR_TASK, starting this intent opens the login screen in a fresh
            // task and clears the existing one, so back does not return to the screen that got the
            // code.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            viewModel.a(intent);
        }
    }

    /**
     * The exception is converted through com.zhouyou.http.e.a_2.a and reaches liveData with
     * apiException.a() as code, its message and a new Object as data. onComplete is called by hand
     * because an RxJava observer receives onError or onComplete, not both, so the dialog would
     * otherwise stay up.
     */
    @Override public void onError(Throwable e) {
        com.zhouyou.http.l.a_2.b("-->http is onError," + e.getMessage());
        if (liveData != null) {
            com.zhouyou.http.e.a_2 apiException = com.zhouyou.http.e.a_2.a(e);
            liveData.b(new CYBaseLiveData(apiException.a(), apiException.getMessage(), new Object()));
        }
        onComplete();
    }

    protected void onError(com.zhouyou.http.e.a_2 apiException) {
        viewModel.dismissDialog();
    }

    @Override public void onComplete() {
        if (viewModel != null && showDialog) viewModel.dismissDialog();
    }
}
