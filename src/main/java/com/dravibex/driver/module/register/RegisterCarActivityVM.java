/*
 * Sends the two network requests the car-picker screen needs and publishes each successful
 * response into a public field that the activity registers an Observer on. The brand list and a
 * single brand's model list follow the same pattern: call the model, compose the stream, subscribe
 * through addSubscribe, and pass the full ApiResult on success.
 */
package com.dravibex.driver.module.register;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.CarListBean;
import com.dravibex.driver.data.entity.CarModelListBean;
import com.dravibex.driver.data.source.http.callback.SimpleHttpCallBack;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber3;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class RegisterCarActivityVM extends CYBaseViewModel {
    /**
     * Holds whole ApiResult objects, so the activity reads getData() itself.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<ApiResult<CarListBean>> carListResult = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<ApiResult<CarModelListBean>> carModelResult = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

    public RegisterCarActivityVM(Application application) {
        super(application);
    }

    /**
     * valueKey is passed unchanged to getCarList; the activity passes null.
     */
    public void loadCarList(String valueKey) {
        addSubscribe(model.getCarList(valueKey).compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<CarListBean, ApiResult<CarListBean>, BaseViewModel>(this,
                        new SimpleHttpCallBack<CarListBean, ApiResult<CarListBean>>() {
                            @Override
                            public void onSuccess(ApiResult<CarListBean> carListBeanApiResult) {
                                super.onSuccess(carListBeanApiResult);
                                // Only the success path publishes here. Other outcomes are left to
                                // the subscriber and callback base classes.
                                carListResult.b(carListBeanApiResult);
                            }
                        }, true, true) {
                }));
    }

    /**
     * valueKey is the brand name taken from the tapped brand bean.
     */
    public void loadCarModelList(String valueKey) {
        addSubscribe(model.getCarModelList(valueKey).compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<CarModelListBean, ApiResult<CarModelListBean>, BaseViewModel>(this,
                        new SimpleHttpCallBack<CarModelListBean, ApiResult<CarModelListBean>>() {
                            @Override
                            public void onSuccess(ApiResult<CarModelListBean> carListBeanApiResult) {
                                super.onSuccess(carListBeanApiResult);
                                carModelResult.b(carListBeanApiResult);
                            }
                        }, true, true) {
                }));
    }
}
