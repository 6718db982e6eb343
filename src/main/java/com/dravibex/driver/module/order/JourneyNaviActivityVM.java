/*
 * Declares nothing beyond a constructor that hands the Application to CYBaseViewModel; everything
 * it offers comes from that base class.
 */
package com.dravibex.driver.module.order;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;

/**
 * 行程导航页的 ViewModel；导航与上报都由页面和导航管理器处理，这里没有自己的状态
 */
public class JourneyNaviActivityVM extends CYBaseViewModel {

    public JourneyNaviActivityVM(Application application) {
        super(application);
    }
}
