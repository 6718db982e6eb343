/*
 * Supplies data to the driver registration screen. It runs two network requests through the
 * inherited model and publishes their results on SingleLiveEvent fields that the activity
 * observes. loadRegistedTypes posts successful responses to registedTypeLiveData and posts true to
 * finishRefreshEvent in onComplete. loadAd posts successful responses to adLiveData and posts no
 * completion event. The types request passes true, true to CYBaseSubscriber3, while the ad request
 * passes false, false.
 */
package com.dravibex.driver.module.register;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.AdBean;
import com.dravibex.driver.data.entity.RegistedTypeBean;
import com.dravibex.driver.data.source.http.callback.SimpleHttpCallBack;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber3;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class DriversRegisterActivityVM extends CYBaseViewModel {

    public DriversRegisterActivityVM(Application application) {
        super(application);
    }

    /**
     * These fields are posted from the subscriber callbacks below. The activity's observers cast
     * the values back to these element types.
     */
    public SingleLiveEvent<ApiResult<AdBean>> adLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<ApiResult<RegistedTypeBean>> registedTypeLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> finishRefreshEvent = new SingleLiveEvent<>();

    /**
     * Called from the activity's initData and again on each pull-to-refresh.
     */
    public void loadRegistedTypes() {
        a(model.getRegistedType()
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<RegistedTypeBean, ApiResult<RegistedTypeBean>, BaseViewModel>(this,
                                                                                                                   new SimpleHttpCallBack<RegistedTypeBean, ApiResult<RegistedTypeBean>>() {
                                                                                                                       @Override
                                                                                                                       public void onSuccess(ApiResult<RegistedTypeBean> response) {
                                                                                                                           // The base callback runs before the result is
                                                                                                                           // posted.
                                                                                                                           super.onSuccess(response);
                                                                                                                           registedTypeLiveData.b(response);
                                                                                                                       }

                                                                                                                       @Override
                                                                                                                       public void onComplete() {
                                                                                                                           super.onComplete();
                                                                                                                           // This is the only place finishRefreshEvent is
                                                                                                                           // posted, and the activity ignores the Boolean
                                                                                                                           // value.
                                                                                                                           finishRefreshEvent.b(true);
                                                                                                                       }
                                                                                                                   }, true, true) {
                }));
    }

    /**
     * Called from the activity's location listener with type DRIVER_REGISTER, the fix's ad code
     * and density 0, so every fix issues a request.
     */
    public void loadAd(String type, String areaCode, int density) {
        a(model.getAd(type, areaCode, density)
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<AdBean, ApiResult<AdBean>, BaseViewModel>(this,
                                                                                               new SimpleHttpCallBack<AdBean, ApiResult<AdBean>>() {
                                                                                                   @Override
                                                                                                   public void onSuccess(ApiResult<AdBean> response) {
                                                                                                       super.onSuccess(response);
                                                                                                       adLiveData.b(response);
                                                                                                   }
                                                                                               }, false, false) {
                }));
    }

}
