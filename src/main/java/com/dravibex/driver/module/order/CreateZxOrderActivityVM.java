/*
 * Loads the data for the no-car order screen. createOrder requests it from the model and, on
 * success, publishes the ApiResult through orderLiveData, which the activity observes to fill its
 * line list.
 */
package com.dravibex.driver.module.order;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.CreateZxOrderBean;
import com.dravibex.driver.data.source.http.callback.SimpleHttpCallBack;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber3;
import com.zhouyou.http.model.ApiResult;

import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class CreateZxOrderActivityVM extends CYBaseViewModel {

    /**
     * Carries the full ApiResult, so the activity reads the lines through
     * result.getData().getLines().
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<ApiResult<CreateZxOrderBean>> orderLiveData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

    public CreateZxOrderActivityVM(Application application) {
        super(application);
    }

    public void createOrder() {
        Disposable disposable = model.createZxOrder()
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<CreateZxOrderBean, ApiResult<CreateZxOrderBean>,
                        BaseViewModel>(this, new SimpleHttpCallBack<CreateZxOrderBean, ApiResult<CreateZxOrderBean>>() {
                    @Override
                    public void onSuccess(ApiResult<CreateZxOrderBean> result) {
                        // The base callback runs first; then the whole ApiResult, not just its
                        // data, is passed to orderLiveData.
                        super.onSuccess(result);
                        orderLiveData.b(result);
                    }
                }, true, true) {
                });
        a(disposable);
    }
}
