/*
 * Abstract holder of the verification-code screen's views. Each is final and set once by the
 * constructor from a subclass that maps the layout, and only that subclass's setter writes
 * viewModel.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.module.login.VerificationCodeActivityVM;
import com.noober.background.view.BLTextView;
import com.xw.repo.XEditText;

/**
 * 验证码页面：发送到的手机号、验证码输入框、获取验证码与确定按钮，以及包含的标题栏
 */
public abstract class VerificationCodeBinding extends ViewDataBinding {

    public final TitlebarBinding titlebar;
    public final TextView phoneText;
    public final XEditText codeEdit;
    public final BLTextView getCodeButton;
    public final BLTextView confirmButton;
    protected VerificationCodeActivityVM viewModel;

    protected VerificationCodeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TitlebarBinding titlebar
            , TextView phoneText
            , XEditText codeEdit
            , BLTextView getCodeButton
            , BLTextView confirmButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titlebar = titlebar;
        // Makes the included title bar a child binding of this one, so its bindings are driven
        // from here.
        setContainedBinding(this.titlebar);
        this.phoneText = phoneText;
        this.codeEdit = codeEdit;
        this.getCodeButton = getCodeButton;
        this.confirmButton = confirmButton;
    }
}
