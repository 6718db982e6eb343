/*
 * Loads one complaint or feedback record by id for the details screen. Each method subscribes to
 * its model request and lets CYBaseSubscriber deliver the result into its own LiveData, which the
 * activity observes. The two calls share no state, so only the LiveData for the requested type
 * receives data.
 */
package com.dravibex.driver.module.my.advice;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.ComplainLogInfoBean;
import com.dravibex.driver.data.entity.FeedbackLogInfoBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ComplaintsDetailsActivityVM extends CYBaseViewModel {

    /**
     * Target for getComplainLogInfo2. The activity's observer fills the content, status, times and
     * reply from it.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<CYBaseLiveData<ComplainLogInfoBean>> complainLiveData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

    /**
     * Target for getFeedbackLogInfo2. Its observer also fills the picture grid when pictures are
     * present.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<CYBaseLiveData<FeedbackLogInfoBean>> feedbackLiveData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();


    public ComplaintsDetailsActivityVM(Application application) {
        super(application);
    }


    /**
     * 投诉详情
     */
    public void getComplainLogInfo2(String id) {
        // Subscribes immediately. CYBaseSubscriber gets complainLiveData and this view model, and
        // posts the complaint record for the activity to render.
        model.getComplainLogInfo(id)
                .subscribe(new CYBaseSubscriber<ComplainLogInfoBean, ApiResult<ComplainLogInfoBean>, BaseViewModel>(complainLiveData, this) {
                });
    }

    /**
     * 反馈详情
     */
    public void getFeedbackLogInfo2(String id) {
        // Same flow as the complaint request, but the result goes to feedbackLiveData so the
        // feedback observer handles it.
        model.getFeedbackLogInfo(id)
                .subscribe(new CYBaseSubscriber<FeedbackLogInfoBean, ApiResult<FeedbackLogInfoBean>, BaseViewModel>(feedbackLiveData, this) {
                });
    }
}
