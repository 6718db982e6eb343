/*
 * Loads evaluation data for MyEvaluateActivity and passes successful responses to evaluateData,
 * which that activity observes. loadEvaluate builds the request from model.getEvaluate(), applies
 * a transformer from RxUtils, and subscribes a CYBaseSubscriber3 that routes the result to a
 * SimpleHttpCallBack. The subscription is then passed to this view model's own a method.
 */
package com.dravibex.driver.module.my.evaluate;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.MyEvaluateInfoBean;
import com.dravibex.driver.data.source.http.callback.SimpleHttpCallBack;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber3;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class MyEvaluateActivityVM extends CYBaseViewModel {


    /**
     * As a SingleLiveEvent, it is meant to deliver each response once instead of replaying it to
     * an observer that subscribes again.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<ApiResult<MyEvaluateInfoBean>> evaluateData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

    public MyEvaluateActivityVM(Application application) {
        super(application);

    }

    /**
     * 获取评价信息
     */
    public void loadEvaluate() {
        a(
                model.getEvaluate()
                        .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                        .subscribeWith(new CYBaseSubscriber3<MyEvaluateInfoBean, ApiResult<MyEvaluateInfoBean>, BaseViewModel>(
                                this
                                , new SimpleHttpCallBack<MyEvaluateInfoBean,
                                ApiResult<MyEvaluateInfoBean>>() {
                            @Override
                            public void onSuccess(ApiResult<MyEvaluateInfoBean> apiResult) {
                                super.onSuccess(apiResult);
                                // Only onSuccess passes data on; onFail and onError only call the
                                // base callback, so the activity gets nothing in those cases and
                                // its views stay as they were.
                                evaluateData.b(apiResult);
                            }

                            @Override
                            public void onFail(ApiResult<MyEvaluateInfoBean> apiResult) {
                                super.onFail(apiResult);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                        }, true, true) {
                        }));
    }
}
