/*
 * View model for the dispatch navigation screen; beyond the base view model it only exposes a
 * single-delivery live event carrying an ApiResult of Object.
 */
package com.dravibex.driver.module.driver.dispatch;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.zhouyou.http.model.ApiResult;

public class DriverDispatchActivityVM extends CYBaseViewModel {
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<ApiResult<Object>> apiResultLiveData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

    public DriverDispatchActivityVM(Application application) {
        super(application);
    }
}
