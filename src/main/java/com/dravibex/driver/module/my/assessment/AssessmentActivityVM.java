/*
 * Holds the live data the assessment screen observes and requests assessment figures for a time
 * range through the inherited model.
 */
package com.dravibex.driver.module.my.assessment;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.AssessmentBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class AssessmentActivityVM extends CYBaseViewModel {

    /**
     * The activity's observer reads this; its value type matches the cast in bindAssessment.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<CYBaseLiveData<AssessmentBean>> assessmentLiveData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

    public AssessmentActivityVM(Application application) {
        super(application);
    }

    /**
     * Bounds are epoch milliseconds from the activity. The subscriber receives assessmentLiveData
     * and this view model.
     */
    public void loadAssessment(long startTime, long endTime) {
        model.getAssessment(startTime, endTime).subscribe(new CYBaseSubscriber<AssessmentBean, ApiResult<AssessmentBean>, BaseViewModel>(assessmentLiveData, this) {

        });
    }

}
