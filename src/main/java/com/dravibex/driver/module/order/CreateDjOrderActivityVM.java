/*
 * Only forwards the Application to CYBaseViewModel; it declares no fields, LiveData or requests of
 * its own.
 */
package com.dravibex.driver.module.order;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;

/**
 * 创建代驾订单页(输入信息/扫码两个子页)的 ViewModel；页面本身不发请求，由子页面各自的 ViewModel 处理
 */
public class CreateDjOrderActivityVM extends CYBaseViewModel {

    public CreateDjOrderActivityVM(Application application) {
        super(application);
    }
}
