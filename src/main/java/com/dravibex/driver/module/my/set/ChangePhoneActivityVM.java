/*
 * Backs the phone-change screen with four single-delivery events. Three requests go through model,
 * and each subscriber posts its result into its own event: validateCodeEvent, changePhoneEvent or
 * sendCodeEvent. startCountdown posts the seconds remaining into countdownEvent, which the
 * activity uses to lock and relabel its get-code button.
 */
package com.dravibex.driver.module.my.set;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.zhouyou.http.model.ApiResult;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ChangePhoneActivityVM extends CYBaseViewModel {
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<CYBaseLiveData<Object>> validateCodeEvent = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent(); //验证验证码事件
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<CYBaseLiveData<Object>> changePhoneEvent = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent(); //修改手机号事件
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<CYBaseLiveData<Object>> sendCodeEvent = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent(); //获取验证码事件
    /**
     * Remaining seconds of the resend countdown, from 60 down to 0.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Long> countdownEvent = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent();
    public ChangePhoneActivityVM(Application application) {
        super(application);
    }

    /**
     * 验证验证码
     */
    public void verifyCode(String phone, String smsCode,int type) {
        // The result goes to validateCodeEvent; a success there is what makes the activity call
        // changePhone2.
        model.validateSmsCode(phone, smsCode, type).subscribe(new CYBaseSubscriber<Object, ApiResult<Object>, BaseViewModel>(validateCodeEvent, this) {
        });
    }

    /**
     * 修改手机号
     */
    public void changePhone2(String newPhone, String smsCode) {
        // The result goes to changePhoneEvent, which the activity treats as the end of the flow.
        model.changePhone(newPhone, smsCode).subscribe(new CYBaseSubscriber<Object, ApiResult<Object>, BaseViewModel>(changePhoneEvent, this) {
        });
    }
    /**
     * 获取验证码
     */
    public void sendSmsCode(String phone, int type) {
        // The result goes to sendCodeEvent; the activity starts the countdown only after this
        // succeeds.
        model.getSmsCode(phone, type).subscribe(new CYBaseSubscriber<Object, ApiResult<Object>, BaseViewModel>(sendCodeEvent, this) {
        });
    }
    //倒数
    public void startCountdown() {
        // The interval fires immediately and then every second. take(61) keeps ticks 0 to 60, and
        // the map turns them into 60 down to 0, so "60" appears at once and 0 arrives after 60
        // seconds.
        Long countdown = 60L;
        // Ticks are produced on the io scheduler and delivered on the main thread, so the observer
        // can update views directly.
        a(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countdown + 1)
                .map(aLong -> countdown - aLong)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onTick((Long) o);
                    }

                    public void onTick(Long cout) throws Exception {
                        // Each remaining-seconds value is posted to countdownEvent through b.
                        countdownEvent.b(cout);
                    }
                }));
    }
}
