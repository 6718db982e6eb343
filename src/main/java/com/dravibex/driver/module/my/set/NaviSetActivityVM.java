/*
 * Empty view model that only passes the Application to CYBaseViewModel for the navigation settings
 * screen.
 */
package com.dravibex.driver.module.my.set;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;

public class NaviSetActivityVM extends CYBaseViewModel {
    public NaviSetActivityVM(Application application) {
        super(application);
    }
}
