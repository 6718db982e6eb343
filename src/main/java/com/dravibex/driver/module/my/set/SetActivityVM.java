/*
 * Holds the two one-shot events of the settings logout flow. logout2 sends the logout request
 * through a CYBaseSubscriber bound to logoutResult, which SetActivity observes. SetActivity then
 * calls emitAfterDelay, which fires navigateToPhoneResult once after the wait so the activity
 * builds the login intent.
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

public class SetActivityVM extends CYBaseViewModel {
    // 退出登录
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<CYBaseLiveData<Object>> logoutResult = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    // 重新登录
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent navigateToPhoneResult = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

    public SetActivityVM(Application application) {
        super(application);
    }

    public void logout2() {
        // The subscriber receives logoutResult and this view model, and the empty anonymous
        // subclass adds no behaviour of its own.
        model.logout()
                .subscribe(new CYBaseSubscriber<Object, ApiResult<Object>, BaseViewModel>(logoutResult, this) {
                });
    }

    // 延时后通知跳转
    public void emitAfterDelay(long delay) {
       // Emits one value after the delay, waiting on the io scheduler and delivering on the main
       // thread, so navigateToPhoneResult.m() runs on the UI thread. With 500 it fires once, half
       // a second after the call, and the resulting Disposable is passed to a().
       a(Observable.just(1)
                .delay(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object integer) throws Exception {
                        this.onDelayFinished((Integer) integer);
                    }

                    public void onDelayFinished(Integer onwardVoid) throws Exception {
                        navigateToPhoneResult.m();
                    }
                }));
    }

}
