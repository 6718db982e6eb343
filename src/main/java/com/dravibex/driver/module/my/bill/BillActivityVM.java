/*
 * Holds capitalLiveData and fills it with the capital detail list requested from the model;
 * BillActivity observes that event and calls loadCapitalDetailList on each month or tab change.
 */
package com.dravibex.driver.module.my.bill;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.DataRepository;
import com.dravibex.driver.data.entity.CapitalDetailListBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class BillActivityVM extends CYBaseViewModel {
   /**
    * A SingleLiveEvent carrying the wrapped response; BillActivity's observer casts it back to
    * this type.
    */
   public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<CYBaseLiveData<CapitalDetailListBean>> capitalLiveData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

    public BillActivityVM(Application application) {
        super(application);
    }

    public void loadCapitalDetailList(int type, long queryTime, int pageNo,int pageSize){
        // The arguments go straight to model.getCapitalDetailList; the subscriber is built with
        // capitalLiveData and this view model.
        model.getCapitalDetailList(type,queryTime,pageNo,pageSize)
                .subscribe(new CYBaseSubscriber<CapitalDetailListBean, ApiResult<CapitalDetailListBean>, BaseViewModel>(capitalLiveData,this) {
                });
    }


}
