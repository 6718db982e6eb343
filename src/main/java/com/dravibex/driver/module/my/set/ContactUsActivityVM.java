/*
 * A view model with no behaviour beyond CYBaseViewModel, used only as ContactUsActivity's type
 * parameter.
 */
package com.dravibex.driver.module.my.set;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;

public class ContactUsActivityVM extends CYBaseViewModel {
    public ContactUsActivityVM(Application application) {
        super(application);
    }
}
