/*
 * Sends an SMS code to the phone as soon as the screen opens, then acts on the code the driver
 * types. For the login type it logs in directly through the inherited login. For register and
 * forgot-password it has the server verify the code and then opens SetPwdActivity with the phone,
 * the code and the type. A successful send starts the countdown, whose ticks relabel the get-code
 * button until 0 re-enables it; a failed send re-enables the button at once. A missing SMS type
 * counts as login.
 */
package com.dravibex.driver.module.login;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dravibex.driver.R;
import com.dravibex.driver.data.source.http.service.Api;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.dravibex.driver.databinding.VerificationCodeBinding;
import com.xw.repo.XEditText;
import com.zdkj.titlebar.TitleBarListener;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 短信验证码：进入即发送。验证码登录直接登录；注册和找回密码校验后去设置密码。
 */
public class VerificationCodeActivity extends BaseActivity<VerificationCodeBinding, VerificationCodeActivityVM> {
    private String phone;
    private int smsType;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_login_act_verificationcode;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initParam(Bundle extras) {
        super.initParam(extras);
        phone = extras.getString("PARAM_PHONE");
        smsType = extras.getInt("PARAM_SMS_TYPE", Api.smsType_login);
    }

    @Override
    protected void l() {
        super.l();
        // Any type other than register or forgot-password gets the code-login title.
        binding.titlebar.titleBar.setTitle(smsType == Api.smsType_register ? R.string.login_title_register
                : smsType == Api.smsType_forgot_pwd ? R.string.login_title_reset_pwd : R.string.login_by_code);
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
        // The button is disabled before the automatic first send, so a second code cannot be
        // requested while it is pending.
        binding.getCodeButton.setEnabled(false);
        viewModel.sendSmsCode(phone, smsType);
    }

    @Override
    protected void n() {
        super.n();
        binding.phoneText.setText(getString(R.string.login_code_sent_to, phone));
        // A single group of 4 limits the code to four characters, the same length that enables
        // confirm below.
        binding.codeEdit.setPattern(new int[]{4});
        binding.codeEdit.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                binding.confirmButton.setEnabled(editable.length() >= 4);
            }
        });
        binding.getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.getCodeButton.setEnabled(false);
                viewModel.sendSmsCode(phone, smsType);
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (smsType == Api.smsType_login)
                    viewModel.login(phone, null, binding.codeEdit.getTextEx());
                else
                    viewModel.verifyCode(phone, binding.codeEdit.getTextEx(), smsType);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.sendCodeEvent.a(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData data) {
                viewModel.startCountdown();
            }

            @Override
            protected void onError(HttpLiveData data) {
                super.onError(data);
                // The button is re-enabled here on failure because no countdown starts without a
                // successful send.
                binding.getCodeButton.setEnabled(true);
            }
        });
        viewModel.validateCodeEvent.a(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData data) {
                Bundle bundle = new Bundle();
                bundle.putString("PARAM_PHONE", phone);
                // The typed code is passed on because the register and forgot-password requests
                // submit it again together with the new password.
                bundle.putString("PARAM_SMS_CODE", binding.codeEdit.getTextEx());
                bundle.putInt("PARAM_SMS_TYPE", smsType);
                a(SetPwdActivity.class, bundle);
            }
        });
        viewModel.countdownEvent.a(this, new Observer<Long>() {
            @Override
            public void onChanged(Long second) {
                // Values above 0 show the remaining seconds plus a suffix, for example 60 and then
                // 59; the final 0 restores the button and its retry text.
                if (second > 0) {
                    binding.getCodeButton.setText(second + getString(R.string.mhcf));
                } else {
                    binding.getCodeButton.setEnabled(true);
                    binding.getCodeButton.setText(getString(R.string.cxhq));
                }
            }
        });
    }
}
