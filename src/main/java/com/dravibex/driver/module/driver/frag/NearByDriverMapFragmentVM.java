/*
 * Requests nearby drivers for the map screen and publishes each response through driverResult.
 * loadNearbyDrivers subscribes to the model's nearby-driver request and posts both success and
 * fail responses to that single event. onError adds nothing beyond the callback's own handling,
 * and there is no completion override, so this view model has no loading-finished event.
 */
package com.dravibex.driver.module.driver.frag;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.NearDriverListBean;
import com.dravibex.driver.data.source.http.callback.SimpleHttpCallBack;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber3;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class NearByDriverMapFragmentVM extends CYBaseViewModel {

    /**
     * Carries both success and fail responses; the map fragment draws markers only when the list
     * is non-empty.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<ApiResult<NearDriverListBean>> driverResult = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

    public NearByDriverMapFragmentVM(Application application) {
        super(application);
    }

    /**
     * Called with a fix or with the camera centre, always latitude first.
     */
    public void loadNearbyDrivers(double latitude, double longitude) {
        a(model.getNearbyDriver(latitude, longitude)
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<NearDriverListBean, ApiResult<NearDriverListBean>, BaseViewModel>(this
                        , new SimpleHttpCallBack<NearDriverListBean, ApiResult<NearDriverListBean>>() {
                    @Override
                    public void onSuccess(ApiResult<NearDriverListBean> nearDriverListBeanApiResult) {
                        super.onSuccess(nearDriverListBeanApiResult);
                        driverResult.b(nearDriverListBeanApiResult);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void onFail(ApiResult<NearDriverListBean> nearDriverListBeanApiResult) {
                        super.onFail(nearDriverListBeanApiResult);
                        // Posting the fail response keeps one observer path for every server
                        // reply.
                        driverResult.b(nearDriverListBeanApiResult);
                    }
                }, true, true) {
                }));
    }

}
