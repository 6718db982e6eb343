/*
 * View model for the complaint-details page; it only passes the application to its base class.
 */
package com.dravibex.driver.module.complaint;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;

/**
 *@ 投诉详情界面VM
 **/
public class ComplaintDetailsActivityVM
  extends CYBaseViewModel {
    
    public ComplaintDetailsActivityVM(Application application) {
        super(application);
    }
}
