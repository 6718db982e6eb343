/*
 * Empty view model for the nearby-drivers screen; it only passes the Application to the shared
 * base view model.
 */
package com.dravibex.driver.module.driver;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;

public class NearByDriversActivityVM extends CYBaseViewModel {
    public NearByDriversActivityVM(Application application) {
        super(application);
    }
}
