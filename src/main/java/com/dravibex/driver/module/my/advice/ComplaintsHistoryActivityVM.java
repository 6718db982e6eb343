/*
 * Holds one LiveData for the complaint log list and one for the feedback log list. Each load
 * method subscribes a new CYBaseSubscriber, bound to the matching LiveData and to this view model,
 * to a request from model, so the result is posted where the activity's observers listen.
 */
package com.dravibex.driver.module.my.advice;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.FeedbackLogListBean;
import com.dravibex.driver.data.entity.MyComplainLogListBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ComplaintsHistoryActivityVM extends CYBaseViewModel {

    /**
     * Receives loadComplainLogs results; as a SingleLiveEvent, a posted value is delivered once
     * and not replayed to later observers.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<CYBaseLiveData<MyComplainLogListBean>> complainLogLiveData =
            new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<CYBaseLiveData<FeedbackLogListBean>> feedbackLogLiveData =
            new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

    public ComplaintsHistoryActivityVM(Application application) {
        super(application);
    }

    public void loadComplainLogs() {
        // A new subscriber is created on every call, so each refresh starts its own request and
        // posts to the same LiveData.
        CYBaseSubscriber<MyComplainLogListBean, ApiResult<MyComplainLogListBean>, BaseViewModel> subscriber =
                new CYBaseSubscriber<MyComplainLogListBean, ApiResult<MyComplainLogListBean>, BaseViewModel>(complainLogLiveData, this){};
        model.getComplainLogList()
                .subscribe(subscriber);
    }

    public void loadFeedbackLogs() {
        CYBaseSubscriber<FeedbackLogListBean, ApiResult<FeedbackLogListBean>, BaseViewModel> subscriber =
                new CYBaseSubscriber<FeedbackLogListBean, ApiResult<FeedbackLogListBean>, BaseViewModel>(feedbackLogLiveData, this){};
        // Same pattern as loadComplainLogs; the feedback request's result goes to
        // feedbackLogLiveData.
        model.findDriverFeedbackLogList()
                .subscribe(subscriber);
    }

}
