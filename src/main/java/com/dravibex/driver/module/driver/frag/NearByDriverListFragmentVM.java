/*
 * Requests nearby drivers for the list screen and hands the outcome to the fragment through two
 * single-fire events. loadNearbyDrivers subscribes to the model's nearby-driver request. Success
 * and fail responses are both posted to driverListResult, so the fragment treats a server-side
 * failure like an empty or filled result. Completion posts true to finishLoading, while onError
 * adds nothing beyond the callback's own handling.
 */
package com.dravibex.driver.module.driver.frag;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.NearDriverListBean;
import com.dravibex.driver.data.source.http.callback.SimpleHttpCallBack;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber3;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class NearByDriverListFragmentVM extends CYBaseViewModel {

    /**
     * Carries both success and fail responses, so observers must cope with either.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<ApiResult<NearDriverListBean>> driverListResult = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    /**
     * Only ever posted as true, from onComplete.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Boolean> finishLoading = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

    public NearByDriverListFragmentVM(Application application) {
        super(application);
    }

    /**
     * Latitude comes before longitude, and every shown call site passes them in that order.
     */
    public void loadNearbyDrivers(double latitude, double longitude) {
        a(model.getNearbyDriver(latitude, longitude)
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<NearDriverListBean, ApiResult<NearDriverListBean>, BaseViewModel>(this
                        , new SimpleHttpCallBack<NearDriverListBean, ApiResult<NearDriverListBean>>() {
                    @Override
                    public void onSuccess(ApiResult<NearDriverListBean> nearDriverListBeanApiResult) {
                        super.onSuccess(nearDriverListBeanApiResult);
                        driverListResult.b(nearDriverListBeanApiResult);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void onFail(ApiResult<NearDriverListBean> nearDriverListBeanApiResult) {
                        super.onFail(nearDriverListBeanApiResult);
                        // The fail response is posted to the same event as a success, letting the
                        // fragment show its no-driver page.
                        driverListResult.b(nearDriverListBeanApiResult);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Posted once the request stream completes.
                        finishLoading.b(true);
                    }
                }, true, true) {
                }));
    }

}
