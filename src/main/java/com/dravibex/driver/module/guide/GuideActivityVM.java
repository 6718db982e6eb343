/*
 * Runs the server checks that follow the guide screen, in a fixed order. checkLogin asks
 * model.isLogin. On success it chains into checkRegisterService. On failure it passes
 * InputPhoneActivity.class to a. checkRegisterService asks model.isRegisterService and opens
 * MainActivity or DriversRegisterActivity depending on the returned status. Both requests are
 * wrapped with the view model's a so they are tied to it.
 */
package com.dravibex.driver.module.guide;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.IsRegisterServiceBean;
import com.dravibex.driver.data.source.http.callback.SimpleHttpCallBack;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber3;
import com.dravibex.driver.module.login.InputPhoneActivity;
import com.dravibex.driver.module.main.MainActivity;
import com.dravibex.driver.module.register.DriversRegisterActivity;
import com.zdkj.utils.util.ActivityUtils;
import com.zhouyou.http.model.ApiResult;

public class GuideActivityVM extends CYBaseViewModel {


    public GuideActivityVM(@NonNull Application application) {
        super(application);
    }
    /**
     * Called only when a phone number is already stored. The second request is started from inside
     * onSuccess, so the registration check never runs unless the login check succeeds.
     */
    public void checkLogin(){
        a(model.isLogin()
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<>(this, new SimpleHttpCallBack<Object, ApiResult<Object>>() {
                    @Override
                    public void onSuccess(ApiResult<Object> ret)  {
                        super.onSuccess(ret);
                        checkRegisterService();
                    }

                    @Override
                    public void onFail(ApiResult<Object> baseEntityObject) {
                        super.onFail(baseEntityObject);
                        a(InputPhoneActivity.class);
                    }
                }, true)));
    }

    /**
     * The result is handled in onNext rather than onSuccess, and the subscriber gets false as its
     * last flag, unlike the true given in checkLogin.
     */
    public void checkRegisterService(){
        a(model.isRegisterService()
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<>(this,
                        new SimpleHttpCallBack<IsRegisterServiceBean, ApiResult<IsRegisterServiceBean>>() {

                            @Override
                            public void onNext(ApiResult<IsRegisterServiceBean> isRegisterServiceBeanApiResult) {
                                super.onNext(isRegisterServiceBeanApiResult);
                                // Only a status of exactly 5007 leads to MainActivity; every other
                                // status, including any unexpected one, leads to driver
                                // registration.
                                if (isRegisterServiceBeanApiResult.getData().getStatus() == 5007) {
                                    // The top activity is used as the Intent's context because the
                                    // view model holds only an Application.
                                    Intent intent = new Intent(ActivityUtils.getTopActivity(), MainActivity.class);
                                    // NEW_TASK combined with CLEAR_TASK starts the target in a
                                    // fresh task and clears the existing task. As a result, Back
                                    // cannot return to the guide or login screens.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    a(intent);
                                } else {
                                    Intent intent = new Intent(ActivityUtils.getTopActivity(), DriversRegisterActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    a(intent);
                                }
                            }
                        },false)
                ));
    }
}
