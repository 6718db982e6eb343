/*
 * Holds the state for the order-receiving mode screen. loadListenModel fetches the driver's
 * current mode into listenLiveData, and linkCommand signals switchLiveData so the activity can
 * post the tab it shows as the new mode. The activity observes both events; the chosen mode itself
 * is not stored here.
 */
package com.dravibex.driver.module.order;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.ListenModelBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 接单模式
 */
public class AcceptOrderModeActivityVM extends CYBaseViewModel {
    //接单模式数据
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<CYBaseLiveData<ListenModelBean>> listenLiveData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    //切换接单模式
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent switchLiveData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    //切换接单模式命令
    public me.goldze.mvvmhabit.a.a.b_2 linkCommand = new me.goldze.mvvmhabit.a.a.b_2<>(new me.goldze.mvvmhabit.a.a.a_2() {
        // Runs when linkCommand fires. The activity reacts to switchLiveData by posting the
        // currently shown tab as the new mode.
        @Override
        public void a() {
            //数据改变通知界面变化
            switchLiveData.m();
        }
    });

    public AcceptOrderModeActivityVM(Application application) {
        super(application);
    }

    /**
     * The subscriber is handed listenLiveData and this view model, and the activity's observer on
     * listenLiveData receives the fetched ListenModelBean on success.
     */
    public void loadListenModel() {
        model.getListenModel()
                .subscribe(new CYBaseSubscriber<ListenModelBean, ApiResult<ListenModelBean>,
                        BaseViewModel>(listenLiveData, this) {
                });
    }

}
