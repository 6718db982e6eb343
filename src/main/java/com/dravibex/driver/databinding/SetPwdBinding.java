/*
 * Abstract holder of the set-password screen's views. A subclass that maps the layout fills each
 * one once through the constructor, and only that subclass's setter writes viewModel.
 */
package com.dravibex.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.module.login.SetPwdActivityVM;
import com.noober.background.view.BLTextView;
import com.xw.repo.XEditText;

/**
 * 设置密码页面：密码与确认密码输入框、确定按钮，以及包含的标题栏
 */
public abstract class SetPwdBinding extends ViewDataBinding {

    public final TitlebarBinding titlebar;
    public final XEditText pwdEdit;
    public final XEditText confirmPwdEdit;
    public final BLTextView confirmButton;
    protected SetPwdActivityVM viewModel;

    protected SetPwdBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TitlebarBinding titlebar
            , XEditText pwdEdit
            , XEditText confirmPwdEdit
            , BLTextView confirmButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titlebar = titlebar;
        // Makes the included title bar a child binding of this one, so its bindings are driven
        // from here.
        setContainedBinding(this.titlebar);
        this.pwdEdit = pwdEdit;
        this.confirmPwdEdit = confirmPwdEdit;
        this.confirmButton = confirmButton;
    }
}
