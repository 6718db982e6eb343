/*
 * Saves a new password and then logs in with it. The register SMS type uses the register request
 * and any other type uses the forgot-password request; both carry the SMS code that was verified
 * earlier.
 */
package com.dravibex.driver.module.login;

import android.app.Application;

import com.dravibex.driver.R;
import com.dravibex.driver.data.source.http.callback.SimpleHttpCallBack;
import com.dravibex.driver.data.source.http.service.Api;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber3;
import com.hjq.toast.ToastUtils;
import com.zhouyou.http.model.ApiResult;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.utils.RxUtils;

/**
 * 设置密码页面VM：注册或找回密码，成功后用新密码登录
 */
public class SetPwdActivityVM extends InputPwdActivityVM {

    public SetPwdActivityVM(Application application) {
        super(application);
    }

    public void savePassword(final String phone, final String password, String smsCode, final int smsType) {
        // Any type other than smsType_register, including the login type, takes the
        // forgot-password request.
        Observable<ApiResult<Object>> request = smsType == Api.smsType_register
                ? model.register(phone, password, smsCode)
                : model.forgetPassword(phone, password, smsCode);
        a(request.compose(RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<>(this, new SimpleHttpCallBack<Object, ApiResult<Object>>() {
                    @Override
                    public void onSuccess(ApiResult<Object> result) {
                        ToastUtils.show(smsType == Api.smsType_register ? R.string.login_register_success : R.string.login_reset_pwd_success);
                        // Logging in with the password just saved and a null code reuses the
                        // parent's password login and its routing.
                        login(phone, password, null);
                    }
                }, true)));
    }
}
