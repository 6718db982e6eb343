/*
 * Issues the two message requests for SystemMsgActivity and exposes their results as live events.
 * Each call subscribes to the model's request with a CYBaseSubscriber bound to one SingleLiveEvent
 * and to this view model. loadMessages picks its target by isRefresh, so refreshes and load-more
 * pages reach different observers in the activity.
 */
package com.dravibex.driver.module.my.msg;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.DriverMessagesBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class SystemMsgActivityVM extends CYBaseViewModel{
    public SystemMsgActivityVM(Application application) {
        super(application);
    }

//***************************更新**********************************************************
    public SingleLiveEvent<CYBaseLiveData<Object>> updateLiveData = new SingleLiveEvent<>();

    /**
     * Both arguments are forwarded unchanged; the activity passes 1 for isRead on every tap.
     */
    public void updateDriverMessage3(long driverMessageDetailId, int isRead) {
        model.updateDriverMessage(driverMessageDetailId, isRead).subscribe(new CYBaseSubscriber<Object, ApiResult<Object>, BaseViewModel>(updateLiveData, SystemMsgActivityVM.this) {
        });
    }

//***************************加载消息列表**********************************************************

    public SingleLiveEvent<CYBaseLiveData<DriverMessagesBean>> messagesLiveData = new SingleLiveEvent<>();
    /**
     * Receives only load-more pages, so the activity can merge them into the list instead of
     * rebuilding it.
     */
    public SingleLiveEvent<CYBaseLiveData<DriverMessagesBean>> moreMessagesLiveData = new SingleLiveEvent<>();

    /**
     * page and pageSize go to the model as given; the activity always asks for 10 items.
     */
    public void loadMessages(int page, int pageSize, boolean isRefresh) {
        model.getDriverMessage(page, pageSize).subscribe(new CYBaseSubscriber<DriverMessagesBean, ApiResult<DriverMessagesBean>, BaseViewModel>(isRefresh ? messagesLiveData : moreMessagesLiveData, SystemMsgActivityVM.this) {
        });
    }


}
