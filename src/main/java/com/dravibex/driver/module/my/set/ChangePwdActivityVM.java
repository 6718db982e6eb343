/*
 * Sends the password change through model and posts the result into changePwdEvent, which
 * ChangePwdActivity observes so it can close on success.
 */
package com.dravibex.driver.module.my.set;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ChangePwdActivityVM extends CYBaseViewModel {
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<CYBaseLiveData<Object>> changePwdEvent = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent(); //修改密码事件

    public ChangePwdActivityVM(Application application) {
        super(application);
    }

    /**
     * 修改登录密码
     */
    public void changePassword2(String oldPwd, String newPwd, String extra) {
        // extra is passed unchanged to model.changePassword, and the subscriber routes the result
        // into changePwdEvent.
        model.changePassword(oldPwd, newPwd, extra).subscribe(new CYBaseSubscriber<Object, ApiResult<Object>, BaseViewModel>(changePwdEvent, this) {
        });
    }

}
