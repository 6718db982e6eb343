/*
 * Fetches one withdrawal record by id and posts the result to detailLiveData, which
 * RecordDetailActivity observes. Each call makes its own subscription, so each call produces its
 * own event.
 */
package com.dravibex.driver.module.my.wallet;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.WithdrawDetailBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class RecordDetailActivityVM extends CYBaseViewModel {

    public SingleLiveEvent<CYBaseLiveData<WithdrawDetailBean>> detailLiveData = new SingleLiveEvent<>();


    public RecordDetailActivityVM(Application application) {
        super(application);
    }
    /**
     * recordId goes unchanged to model.getWithdrawDetail. The subscriber receives both
     * detailLiveData and this view model.
     */
    public void loadWithdrawDetail(long recordId) {
        model.getWithdrawDetail(recordId)
                .subscribe(new CYBaseSubscriber<WithdrawDetailBean, ApiResult<WithdrawDetailBean>, BaseViewModel>(detailLiveData, this) {
                });
    }
}
