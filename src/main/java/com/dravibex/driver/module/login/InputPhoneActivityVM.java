/*
 * Asks the server whether a phone number is registered and reports the result through
 * isRegisterEvent, which InputPhoneActivity observes to choose the next screen.
 */
package com.dravibex.driver.module.login;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.RxUtils;

/**
 * 输入手机号页面VM：查询手机号是否已注册，结果的 data 为 true 表示已注册
 */
public class InputPhoneActivityVM extends CYBaseViewModel {
    public SingleLiveEvent<CYBaseLiveData<Object>> isRegisterEvent = new SingleLiveEvent<>(); //是否注册事件

    public InputPhoneActivityVM(Application application) {
        super(application);
    }

    /**
     * The request's outcome is delivered only through isRegisterEvent, which is handed to the
     * subscriber; nothing is returned to the caller.
     */
    public void checkRegister(String phone) {
        a(model.isRegister(phone)
                .compose(RxUtils.a())
                .subscribeWith(new CYBaseSubscriber<Object, ApiResult<Object>, BaseViewModel>(isRegisterEvent, this) {
                }));
    }
}
