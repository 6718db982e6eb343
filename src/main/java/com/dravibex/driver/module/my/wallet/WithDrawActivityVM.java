/*
 * Holds one SingleLiveEvent for each server call made by the withdrawal screen: bank lookup by
 * card number, account balance, last withdrawal, and submit. Each method subscribes to the
 * matching model call with a CYBaseSubscriber bound to its event. WithDrawActivity observes those
 * events to update the form.
 */
package com.dravibex.driver.module.my.wallet;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.AccountBalanceBean;
import com.dravibex.driver.data.entity.BankNameByCardNoBean;
import com.dravibex.driver.data.entity.RecentlyWithdrawBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class WithDrawActivityVM extends CYBaseViewModel {

    /**
     * Each event carries the wrapped response of one request type; the activity reads success and
     * error from it.
     */
    public SingleLiveEvent<CYBaseLiveData<BankNameByCardNoBean>> bankNameLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<CYBaseLiveData<AccountBalanceBean>> accountBalanceLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<CYBaseLiveData<RecentlyWithdrawBean>> recentWithdrawLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<CYBaseLiveData<Object>> withdrawLiveData = new SingleLiveEvent<>();


    public WithDrawActivityVM(Application application) {
        super(application);
    }

    //获取银行名称
    public void queryBankName(String cardNo) {
        // The activity calls this when the card input reaches six characters, and the bank list in
        // the result fills the bank label.
        model.getBankNameByCardNo(cardNo)
                .subscribe(new CYBaseSubscriber<BankNameByCardNoBean, ApiResult<BankNameByCardNoBean>, BaseViewModel>(bankNameLiveData, this) {
                });
    }


    //获取余额
    public void queryAccountBalance() {
        model.getAccountBalance()
                .subscribe(new CYBaseSubscriber<AccountBalanceBean, ApiResult<AccountBalanceBean>, BaseViewModel>(accountBalanceLiveData, this) {
                });
    }


    //最近一次提现 (预填表单)
    public void queryRecentWithdraw() {
        model.getRecentlyWithdraw()
                .subscribe(new CYBaseSubscriber<RecentlyWithdrawBean, ApiResult<RecentlyWithdrawBean>, BaseViewModel>(recentWithdrawLiveData, this) {
                });
    }


    //提现请求
    public void submitWithdraw2(String cardNo, String bankName, String openingBank, String amount) {
        // Arguments are forwarded in the order card number, bank name, opening branch, amount, all
        // as strings taken from the form.
        model.submitWithdraw(cardNo, bankName, openingBank, amount)
                .subscribe(new CYBaseSubscriber<Object, ApiResult<Object>, BaseViewModel>(withdrawLiveData, this) {
                });
    }


}
