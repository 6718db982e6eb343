/*
 * Only passes the Application through to CYBaseViewModel; it holds no fields and sends no
 * requests.
 */
package com.dravibex.driver.module.register.frag;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;

/**
 * 注册第三步(提交审核)的 ViewModel；提交由 RegisterInfoActivityVM 发出，这里没有自己的状态
 */
public class SubmitReviewFragmentVM extends CYBaseViewModel {

    public SubmitReviewFragmentVM(Application application) {
        super(application);
    }
}
