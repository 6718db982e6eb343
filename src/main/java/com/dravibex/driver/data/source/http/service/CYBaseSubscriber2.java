/*
 * Works like CYBaseSubscriber but forwards results as CYBaseLiveData2, which also carries the
 * extra value given at construction, so each delivered value pairs the server's code, message and
 * data with that caller-chosen extra. The dialog is shown in onStart and dismissed in onComplete
 * when a view model is set and showDialog is true. Codes 4001, 4006 and 9000 are not forwarded; an
 * InputPhoneActivity intent is passed to the view model instead.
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
 * 携带附加数据 extra 的请求订阅者，结果连同 extra 一起回调到ui层
 */
@Deprecated
public abstract class CYBaseSubscriber2<P, R, T extends ApiResult<R>, V extends BaseViewModel> extends DisposableObserver<T> {

    private SingleLiveEvent<CYBaseLiveData2<P, R>> liveData;
    private V viewModel;
    private boolean showDialog = true;
    private boolean errorHandle = true;

    /**
     * Returned by getExtra and attached unchanged to every forwarded value, error ones included;
     * null when the constructor did not take one.
     */
    private P extra;

    /**
     * Private, so every subscriber is built with at least a live data.
     */
    private CYBaseSubscriber2() {
    }

    /**
     * No extra here, so getExtra returns null in every delivered value.
     */
    public CYBaseSubscriber2(SingleLiveEvent<CYBaseLiveData2<P, R>> liveData, V viewModel) {
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    /**
     * No view model: results still reach liveData, but no dialog is shown and login codes build no
     * intent.
     */
    public CYBaseSubscriber2(P extra, SingleLiveEvent<CYBaseLiveData2<P, R>> liveData) {
        this.extra = extra;
        this.liveData = liveData;
    }

    public CYBaseSubscriber2(P extra, SingleLiveEvent<CYBaseLiveData2<P, R>> liveData, V viewModel) {
        this.liveData = liveData;
        this.viewModel = viewModel;
        this.extra = extra;
    }

    public CYBaseSubscriber2(P extra, SingleLiveEvent<CYBaseLiveData2<P, R>> liveData, V viewModel, boolean showDialog) {
        this.extra = extra;
        this.liveData = liveData;
        this.viewModel = viewModel;
        this.showDialog = showDialog;
    }

    public CYBaseSubscriber2(P extra, SingleLiveEvent<CYBaseLiveData2<P, R>> liveData, V viewModel, boolean showDialog, boolean errorHandle) {
        this.extra = extra;
        this.liveData = liveData;
        this.viewModel = viewModel;
        this.showDialog = showDialog;
        this.errorHandle = errorHandle;
    }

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
                // errorHandle false forwards every code unchanged, login codes included.
                if (!errorHandle) {
                    liveData.b(new CYBaseLiveData2<>(r.getCode(), r.getMsg(), r.getData(), getExtra()));
                    return;
                }
                switch (r.getCode()) {
                    case CODE_4001://跳到登录页面
                        // Each of the three login codes builds the same intent, whose NEW_TASK and
                        // CLEAR_TASK flags open InputPhoneActivity in a fresh task and clear the
                        // existing one; nothing happens without a view model.
                        if (viewModel != null) {
                            Intent intent = new Intent(ActivityUtils.getTopActivity(), InputPhoneActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            viewModel.a(intent);
                        }
                        break;
                    // Order here is toast, log, login intent; 9000 below builds the intent first,
                    // logs, then dismisses the dialog through onComplete.
                    case CODE_4006: //提示信息，清除登录信息，跳转到登录
                        ToastUtils.show(r.getMsg());
                        clearLoginInfo();
                        if (viewModel != null) {
                            Intent intent = new Intent(ActivityUtils.getTopActivity(), InputPhoneActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            viewModel.a(intent);
                        }
                        break;
                    case CODE_9000: //跳转到登录，清除登录信息
                        if (viewModel != null) {
                            Intent intent = new Intent(ActivityUtils.getTopActivity(), InputPhoneActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            viewModel.a(intent);
                        }
                        clearLoginInfo();
                        onComplete();
                        break;
                    case CODE_7030: //过来的数据自己处理
                        liveData.b(new CYBaseLiveData2<>(r.getCode(), r.getMsg(), r.getData(), getExtra()));
                        break;
                    default:
                        // Any other code, 200 included, is forwarded like 7030.
                        liveData.b(new CYBaseLiveData2<>(r.getCode(), r.getMsg(), r.getData(), getExtra()));
                        break;
                }
            }
        } catch (Exception e) {
            // Exceptions while forwarding become an error value through onError(Throwable).
            onError(e);
        }
    }

    /**
     * The failure reaches liveData as a raw CYBaseLiveData2 with apiException.a() as code, its
     * message, a new Object as data and the same extra; onComplete is called by hand because
     * RxJava ends a stream with either onError or onComplete, not both.
     */
    @Override public void onError(Throwable e) {
        com.zhouyou.http.l.a_2.b("-->http is onError," + e.getMessage());
        if (liveData != null) {
            com.zhouyou.http.e.a_2 apiException = com.zhouyou.http.e.a_2.a(e);
            liveData.b(new CYBaseLiveData2(apiException.a(), apiException.getMessage(), new Object(), getExtra()));
        }
        onComplete();
    }

    protected void onError(com.zhouyou.http.e.a_2 apiException) {
        viewModel.dismissDialog();
    }

    @Override public void onComplete() {
        if (viewModel != null && showDialog) viewModel.dismissDialog();
    }

    public P getExtra() {
        return extra;
    }
}
