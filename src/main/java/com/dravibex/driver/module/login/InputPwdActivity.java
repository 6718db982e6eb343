/*
 * Password login screen for a phone number already known to be registered, which arrives as
 * PARAM_PHONE. The login button unlocks at six characters and sends the phone and the typed
 * password to the view model with a null SMS code. The two text links both go through
 * toVerificationCode to open the code page, one with the login SMS type and one with the
 * forgot-password type. The title bar's left button closes the page.
 */
package com.dravibex.driver.module.login;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.dravibex.driver.R;
import com.dravibex.driver.data.source.http.service.Api;
import com.dravibex.driver.databinding.InputPwdBinding;
import com.xw.repo.XEditText;
import com.zdkj.titlebar.TitleBarListener;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 已注册手机号的密码登录；也可改用验证码登录，或找回密码
 */
public class InputPwdActivity extends BaseActivity<InputPwdBinding, InputPwdActivityVM> {
    private String phone;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_login_act_input_pwd;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initParam(Bundle extras) {
        super.initParam(extras);
        // This phone is shown on screen and sent with every login and code request from this page,
        // so the page depends on the caller passing it.
        phone = extras.getString("PARAM_PHONE");
    }

    @Override
    protected void l() {
        super.l();
        binding.titlebar.titleBar.setTitle(R.string.login_title_pwd);
        binding.titlebar.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        n();
    }

    @Override
    protected void n() {
        super.n();
        binding.phoneText.setText(phone);
        // A single group of 20 caps the password length, and the listener below sets the lower
        // bound of six.
        binding.pwdEdit.setPattern(new int[]{20});
        binding.pwdEdit.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                binding.loginButton.setEnabled(editable.length() >= 6);
            }
        });
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing null as smsCode is what makes the view model choose password login.
                viewModel.login(phone, binding.pwdEdit.getTextEx(), null);
            }
        });
        binding.codeLoginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toVerificationCode(Api.smsType_login);
            }
        });
        binding.forgetPwdText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toVerificationCode(Api.smsType_forgot_pwd);
            }
        });
    }

    private void toVerificationCode(int smsType) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_PHONE", phone);
        bundle.putInt("PARAM_SMS_TYPE", smsType);
        a(VerificationCodeActivity.class, bundle);
    }
}
