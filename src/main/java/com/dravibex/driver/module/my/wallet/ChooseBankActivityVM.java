/*
 * Loads the bank list for ChooseBankActivity. loadBankList subscribes to model.getBankList, and
 * the subscriber delivers the outcome into bankListLiveData. Because that is a SingleLiveEvent,
 * each result is handed to the observer once.
 */
package com.dravibex.driver.module.my.wallet;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.BankListBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class ChooseBankActivityVM extends CYBaseViewModel {
    public SingleLiveEvent<CYBaseLiveData<BankListBean>> bankListLiveData = new SingleLiveEvent<>();


    public ChooseBankActivityVM(Application application) {
        super(application);
    }

    /**
     * pageNum and pageSize go unchanged to model.getBankList. No state is kept here, so each call
     * posts its own result.
     */
    public void loadBankList(int pageNum, int pageSize) {
        model.getBankList(pageNum,pageSize)
                .subscribe(new CYBaseSubscriber<BankListBean, ApiResult<BankListBean>, BaseViewModel>(bankListLiveData, this) {
                });
    }

}
