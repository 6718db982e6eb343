/*
 * Requests and verifies SMS codes and runs the resend countdown, on top of the inherited login.
 * Each request reports through its own event, sendCodeEvent or validateCodeEvent, and the
 * verification-code page observes both. startCountdown feeds countdownEvent once per second.
 */
package com.dravibex.driver.module.login;

import android.app.Application;

import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.zhouyou.http.model.ApiResult;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.RxUtils;

/**
 * 验证码页面VM：获取验证码并倒计时，校验验证码；验证码登录用父类的 login
 */
public class VerificationCodeActivityVM extends InputPwdActivityVM {
    public SingleLiveEvent<CYBaseLiveData<Object>> sendCodeEvent = new SingleLiveEvent<>(); //获取验证码事件
    public SingleLiveEvent<CYBaseLiveData<Object>> validateCodeEvent = new SingleLiveEvent<>(); //验证验证码事件
    public SingleLiveEvent<Long> countdownEvent = new SingleLiveEvent<>();

    public VerificationCodeActivityVM(Application application) {
        super(application);
    }

    public void sendSmsCode(String phone, int type) {
        a(model.getSmsCode(phone, type)
                .compose(RxUtils.a())
                .subscribeWith(new CYBaseSubscriber<Object, ApiResult<Object>, BaseViewModel>(sendCodeEvent, this) {
                }));
    }

    public void verifyCode(String phone, String smsCode, int type) {
        a(model.validateSmsCode(phone, smsCode, type)
                .compose(RxUtils.a())
                .subscribeWith(new CYBaseSubscriber<Object, ApiResult<Object>, BaseViewModel>(validateCodeEvent, this) {
                }));
    }

    /**
     * 60 秒倒计时，每秒发出剩余秒数，最后发出 0
     */
    public void startCountdown() {
        final long countdown = 60L;
        // interval emits 0, 1, 2 and so on each second starting at once. take(61) keeps ticks 0
        // through 60, and map turns them into 60 down to 0, so 60 arrives immediately and 0 after
        // 60 seconds. interval produces these on a background scheduler, so observeOn moves them
        // to the main thread before they reach countdownEvent.
        a(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countdown + 1)
                .map(second -> countdown - second)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long second) throws Exception {
                        countdownEvent.b(second);
                    }
                }));
    }
}
