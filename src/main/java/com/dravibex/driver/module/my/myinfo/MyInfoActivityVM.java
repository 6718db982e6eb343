/*
 * A view model with no behaviour beyond CYBaseViewModel, used only as MyInfoActivity's type
 * parameter.
 */
package com.dravibex.driver.module.my.myinfo;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;

public class MyInfoActivityVM extends CYBaseViewModel {
    public MyInfoActivityVM(Application application) {
        super(application);
    }
}
