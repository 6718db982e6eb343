/*
 * Serves the withdrawal record list with one request method and two SingleLiveEvents, one for each
 * kind of load. loadWithdrawList picks the target event from its refresh flag. This lets
 * PresentRecordActivity treat refreshes as replacements and load-mores as appends, even though
 * both use the same endpoint.
 */
package com.dravibex.driver.module.my.wallet;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.WithdrawListBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class PresentRecordActivityVM extends CYBaseViewModel {
    public SingleLiveEvent<CYBaseLiveData<WithdrawListBean>> refreshLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<CYBaseLiveData<WithdrawListBean>> loadMoreLiveData = new SingleLiveEvent<>();


    public PresentRecordActivityVM(Application application) {
        super(application);
    }

    /**
     * refresh true posts to refreshLiveData and false posts to loadMoreLiveData. pageNum and
     * pageSize go to model.getWithdrawList unchanged.
     */
    public void loadWithdrawList(int pageNum, int pageSize,final boolean refresh) {
        model.getWithdrawList(pageNum,pageSize)
                .subscribe(new CYBaseSubscriber<WithdrawListBean, ApiResult<WithdrawListBean>, BaseViewModel>(
                        refresh?refreshLiveData:loadMoreLiveData, this) {
                });
    }
}
