/*
 * Provides the server step of the detection screen: checkDriverStatus2 subscribes to the model's
 * driver-status request, and CYBaseSubscriber posts the outcome into statusLiveData, which
 * OrderDetectionActivity observes.
 */
package com.dravibex.driver.module.my.help;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class OrderDetectionActivityVM extends CYBaseViewModel {
    public OrderDetectionActivityVM(Application application) {
        super(application);
    }

    public SingleLiveEvent<CYBaseLiveData<Object>> statusLiveData = new SingleLiveEvent<>();

    public void checkDriverStatus2() {
        model.checkDriverStatus().subscribe(new CYBaseSubscriber<Object, ApiResult<Object>, BaseViewModel>(statusLiveData) {
        });
    }
}
