/*
 * Holds the phone input field and the next button for the phone entry screen, set once at
 * construction. InputPhoneBindingImpl fills the view model slot.
 */
package com.dravibex.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.module.login.InputPhoneActivityVM;
import com.noober.background.view.BLTextView;
import com.xw.repo.XEditText;

/**
 * 输入手机号页面：手机号输入框与下一步按钮
 */
public abstract class InputPhoneBinding extends ViewDataBinding {

    public final XEditText phoneEdit;
    public final BLTextView nextButton;
    /**
     * Null until setViewModel runs.
     */
    protected InputPhoneActivityVM viewModel;

    protected InputPhoneBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , XEditText phoneEdit
            , BLTextView nextButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.phoneEdit = phoneEdit;
        this.nextButton = nextButton;
    }
}
