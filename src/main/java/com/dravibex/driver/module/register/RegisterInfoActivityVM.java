/*
 * Sends the collected registration fields to the server and exposes the outcome through
 * registerResult. register forwards its arguments unchanged to model.registerService and applies
 * the RxUtils.a() transformer. It then subscribes with a CYBaseSubscriber3 whose callback hands a
 * successful response to registerResult.b, and passes the resulting subscription to a(...).
 */
package com.dravibex.driver.module.register;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.source.http.callback.SimpleHttpCallBack;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber3;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class RegisterInfoActivityVM extends CYBaseViewModel {
    /**
     * The activity observes this field. Within this class it is written only from the onSuccess
     * callback in register.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<ApiResult<Object>> registerResult = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

    public RegisterInfoActivityVM(Application application) {
        super(application);
    }

    public void register(String headPortrait, String driverLicenseUrl, String drivingLicenseUrl,
                         String frontOfIdCardPicUrl, String handHeldIdCarPicUrl, String qualificationUrl,
                         String carPicUrl, String platePicUrl, String carBrand,
                         String carModel, String plateNo, String carColor,
                         long drivingDate, String idCardNo, String areaId,
                         String companyId, String realName, String driverType,
                         long driverDate,
                         int type, String ownerName) {
        // Parameters map one-to-one, in the same order, onto registerService. The two long dates,
        // and any two of the many String fields, can be swapped without a compile error.
        a(model.registerService(headPortrait, driverLicenseUrl, drivingLicenseUrl,
                frontOfIdCardPicUrl,handHeldIdCarPicUrl,qualificationUrl,
                carPicUrl, platePicUrl,carBrand,
                carModel, plateNo, carColor,
                drivingDate, idCardNo,areaId,
                companyId, realName, driverType,
                driverDate,
                type, ownerName)
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith((new CYBaseSubscriber3<Object, ApiResult<Object>, BaseViewModel>(this,
                        new SimpleHttpCallBack<Object, ApiResult<Object>>() {
                            @Override
                            public void onSuccess(ApiResult<Object> data) {
                                super.onSuccess(data);
                                // super.onSuccess runs first, then the response goes to
                                // registerResult.
                                registerResult.b(data);
                            }
                        }, true, true) {
                })));
    }

}
