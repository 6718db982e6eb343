/*
 * Holds the password login screen's views as final fields set at construction, including the
 * included title bar's own binding. The title bar is registered as a contained binding, so it is
 * handled as a child of this one.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.module.login.InputPwdActivityVM;
import com.noober.background.view.BLTextView;
import com.xw.repo.XEditText;

/**
 * 密码登录页面：手机号、密码输入框、登录按钮，验证码登录与忘记密码入口，以及包含的标题栏
 */
public abstract class InputPwdBinding extends ViewDataBinding {

    public final TitlebarBinding titlebar;
    public final TextView phoneText;
    public final XEditText pwdEdit;
    public final BLTextView loginButton;
    public final TextView codeLoginText;
    public final TextView forgetPwdText;
    protected InputPwdActivityVM viewModel;

    protected InputPwdBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TitlebarBinding titlebar
            , TextView phoneText
            , XEditText pwdEdit
            , BLTextView loginButton
            , TextView codeLoginText
            , TextView forgetPwdText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titlebar = titlebar;
        // Must follow the titlebar assignment because it registers that same object, linking the
        // child to this binding as its container.
        setContainedBinding(this.titlebar);
        this.phoneText = phoneText;
        this.pwdEdit = pwdEdit;
        this.loginButton = loginButton;
        this.codeLoginText = codeLoginText;
        this.forgetPwdText = forgetPwdText;
    }
}
