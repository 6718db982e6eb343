/*
 * Provides the three server requests that the review-details activity needs, one per
 * SingleLiveEvent field. Each method takes an observable from model, composes it with RxUtils.a()
 * and subscribes a CYBaseSubscriber3. That subscriber's SimpleHttpCallBack passes the successful
 * ApiResult to the field's b method. The subscription is then passed to a(...). Only onSuccess is
 * overridden, so a failed request sends nothing to the activity's observers through these fields.
 */
package com.dravibex.driver.module.register;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.AuditProgressBean;
import com.dravibex.driver.data.entity.GetRegistedInfoBean;
import com.dravibex.driver.data.entity.RegistedTypeBean;
import com.dravibex.driver.data.source.http.callback.SimpleHttpCallBack;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber3;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class RegisterReviewDetailsActivityVM extends CYBaseViewModel {

    /**
     * Each field carries the whole ApiResult; the activity reads getData() from it without a null
     * check, so a success must carry data.
     */
    public SingleLiveEvent<ApiResult<AuditProgressBean>> auditProgressLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<ApiResult<RegistedTypeBean>> registedTypeLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<ApiResult<GetRegistedInfoBean>> registedInfoLiveData = new SingleLiveEvent<>();

    public RegisterReviewDetailsActivityVM(Application application) {
        super(application);
    }

    /**
     * The type value comes from the selected RegistedTypeItemBean; the result drives the status
     * display and the routing on approval.
     */
    public void loadAuditProgress(int type) {
        a(model.auditProgress(type)
                        .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                        .subscribeWith(new CYBaseSubscriber3<AuditProgressBean, ApiResult<AuditProgressBean>, BaseViewModel>(this, new SimpleHttpCallBack<AuditProgressBean, ApiResult<AuditProgressBean>>() {
                            @Override
                            public void onSuccess(ApiResult<AuditProgressBean> data) {
                                // super.onSuccess runs before the value is handed on, so the base
                                // callback finishes its own handling before the activity's
                                // observer reacts.
                                super.onSuccess(data);
                                auditProgressLiveData.b(data);
                            }
                        }, true, true) {
                        })
        );
    }

    /**
     * Called when the activity has no selected item; its observer picks the item and then calls
     * loadAuditProgress.
     */
    public void loadRegistedType() {
        a(model.getRegistedType().compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<RegistedTypeBean, ApiResult<RegistedTypeBean>, BaseViewModel>(this, new SimpleHttpCallBack<RegistedTypeBean, ApiResult<RegistedTypeBean>>() {
                    @Override
                    public void onSuccess(ApiResult<RegistedTypeBean> data) {
                        super.onSuccess(data);
                        registedTypeLiveData.b(data);
                    }
                }, true, true) {
                })
        );
    }

    /**
     * Triggered by the edit button; its observer combines the result with the selected item for
     * RegisterInfoActivity.
     */
    public void loadRegistedInfo() {
        a(model.getRegistedInfo()
                        .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                        .subscribeWith(new CYBaseSubscriber3<GetRegistedInfoBean, ApiResult<GetRegistedInfoBean>, BaseViewModel>(this, new SimpleHttpCallBack<GetRegistedInfoBean, ApiResult<GetRegistedInfoBean>>() {
                            @Override
                            public void onSuccess(ApiResult<GetRegistedInfoBean> data) {
                                super.onSuccess(data);
                                registedInfoLiveData.b(data);
                            }
                        }, true, true) {
                        })
        );
    }
}
