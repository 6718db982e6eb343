/*
 * Adds nothing to CYBaseViewModel: its only member is a constructor that passes the Application
 * straight through.
 */
package com.dravibex.driver.module.order.frag;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;

/**
 * 扫码下单页的 ViewModel；二维码由页面按司机信息生成，这里没有自己的状态
 */
public class CreateDjOrderByScanQrcodeFragmentVM extends CYBaseViewModel {

    public CreateDjOrderByScanQrcodeFragmentVM(Application application) {
        super(application);
    }
}
