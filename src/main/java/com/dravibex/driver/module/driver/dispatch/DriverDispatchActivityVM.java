package com.dravibex.driver.module.driver.dispatch;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.zhouyou.http.model.ApiResult;

/**
 * Adds only apiResultLiveData to CYBaseViewModel, carrying an ApiResult whose body is typed as
 * plain Object.
 */
public class DriverDispatchActivityVM extends CYBaseViewModel {
    public me.goldze.mvvmhabit.b.a.a_2<ApiResult<Object>> apiResultLiveData = new me.goldze.mvvmhabit.b.a.a_2<>();

    public DriverDispatchActivityVM(Application application) {
        super(application);
    }
}
