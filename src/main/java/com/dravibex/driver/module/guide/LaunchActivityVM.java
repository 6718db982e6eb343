/*
 * Drives the launch screen's navigation decisions. fireAfterDelay waits the given time and then
 * signals navigationEvent on the main thread, and the launch activity observes that event.
 * checkLogin asks the model for the login state and, when a response arrives, calls
 * routeByRegistrationType. That method fetches the registration types and opens the review
 * details, the main screen or driver registration, depending on the item statuses.
 */
package com.dravibex.driver.module.guide;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import android.app.Application;
import android.os.Bundle;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.RegistedTypeBean;
import com.dravibex.driver.data.entity.RegistedTypeItemBean;
import com.dravibex.driver.data.source.http.callback.SimpleHttpCallBack;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber3;
import com.dravibex.driver.module.main.MainActivity;
import com.dravibex.driver.module.register.DriversRegisterActivity;
import com.dravibex.driver.module.register.RegisterReviewDetailsActivity;
import com.zhouyou.http.model.ApiResult;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 引导页面VM
 */
public class LaunchActivityVM extends CYBaseViewModel {


    /**
     * Shared with LaunchActivity, which observes it and then chooses between phone entry and
     * checkLogin.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent navigationEvent = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();


    public LaunchActivityVM(Application application) {
        super(application);
    }

    /**
     * 延时后触发导航事件
     *
     * @param afterMilliseconds 延时毫秒数
     */
    public void fireAfterDelay(long afterMilliseconds) {
        // The emitted 1 only carries the delay, and observeOn moves the callback to the main
        // thread so the event is raised there.
        a(Observable.just(1).delay(afterMilliseconds, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        onDelayFinished(integer);
                    }

                    public void onDelayFinished(Integer value) throws Exception {
                        //Delay后触发导航事件
                        navigationEvent.m();
                    }
                }));
    }

    //检测当前登录状态
    public void checkLogin() {
        // Routing starts only from onNext, and the login response body is not read here.
        a(model.isLogin()
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<>(this, new SimpleHttpCallBack<Object, ApiResult<Object>>() {
                    @Override
                    public void onNext(ApiResult<Object> object) {
                        super.onNext(object);
                        routeByRegistrationType();
                    }

                }, true)));
    }

    //根据注册状态进行页面路由
    public void routeByRegistrationType() {
        a(model.getRegistedType()
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<>(this, new SimpleHttpCallBack<RegistedTypeBean, ApiResult<RegistedTypeBean>>() {
                    @Override
                    public void onNext(ApiResult<RegistedTypeBean> registedTypeBeanApiResult) {
                        // The list is scanned in order, and the first item with status 0, 1 or 2
                        // decides the screen; items with any other status are skipped.
                        List<RegistedTypeItemBean> registItemList = registedTypeBeanApiResult.getData().getTypeList();
                        for (RegistedTypeItemBean registItem : registItemList) {
                            int status = registItem.getStatus();
                            // Example: statuses [3, 2, 1] skip the 3 and stop at the 2, opening
                            // RegisterReviewDetailsActivity with that item, so the later 1 is
                            // never reached.
                            if (status == 0 || status == 2) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("PARM_REGISTEDTYPE_ITEM_BEAN", registItem);
                                LaunchActivityVM.this.a(RegisterReviewDetailsActivity.class, bundle);
                                return;
                            } else if (status == 1) {
                                LaunchActivityVM.this.a(MainActivity.class);
                                return;
                            }
                        }
                        // Reached when the list is empty or no item has status 0, 1 or 2, for
                        // example [3, 4].
                        LaunchActivityVM.this.a(DriversRegisterActivity.class);
                    }
                }, true)));
    }
}
