/*
 * Requests help questions of a given type through model.getQuestion and passes the result into
 * questionData, which HelpActivity observes.
 */
package com.dravibex.driver.module.my.help;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.QuestionBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class HelpActivityVM extends CYBaseViewModel {


    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<CYBaseLiveData<QuestionBean>> questionData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

    public HelpActivityVM(Application application) {
        super(application);

    }

    /**
     * 获取问题
     */
    public void loadQuestion(int type) {
        // Unlike MyEvaluateActivityVM, there is no success callback here: CYBaseSubscriber gets
        // questionData directly, so it alone decides what reaches the activity's observer.
        model.getQuestion(type)
                .subscribe(new CYBaseSubscriber<QuestionBean, ApiResult<QuestionBean>, BaseViewModel>(questionData, this) {

                });
    }
}
