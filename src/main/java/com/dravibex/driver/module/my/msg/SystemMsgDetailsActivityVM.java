/*
 * Adds nothing to CYBaseViewModel; the detail screen needs only this constructor.
 */
package com.dravibex.driver.module.my.msg;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;

public class SystemMsgDetailsActivityVM extends CYBaseViewModel {
    public SystemMsgDetailsActivityVM(Application application) {
        super(application);
    }

}
