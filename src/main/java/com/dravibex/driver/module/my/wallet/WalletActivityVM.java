/*
 * Loads the account balance and posts the result to balanceLiveData, which WalletActivity observes
 * to fill in the balance text. Each loadAccountBalance call makes one request, and nothing is
 * cached here.
 */
package com.dravibex.driver.module.my.wallet;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.AccountBalanceBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class WalletActivityVM extends CYBaseViewModel {
    public SingleLiveEvent<CYBaseLiveData<AccountBalanceBean>> balanceLiveData = new SingleLiveEvent<>();


    public WalletActivityVM(Application application) {
        super(application);
    }

    /**
     * Takes no arguments. The subscriber posts into balanceLiveData and is tied to this view
     * model.
     */
    public void loadAccountBalance() {
        model.getAccountBalance()
                .subscribe(new CYBaseSubscriber<AccountBalanceBean, ApiResult<AccountBalanceBean>, BaseViewModel>(balanceLiveData, this) {
                });
    }
}
