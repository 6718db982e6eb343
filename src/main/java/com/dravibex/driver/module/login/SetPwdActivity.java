/*
 * Screen where the driver sets a password, either to finish registering or after forgetting it. It
 * receives the phone, the verified SMS code and the SMS type from the verification-code page. The
 * title follows the SMS type. Both password fields share one listener that enables confirm only
 * when each holds at least six characters. On click, the password must pass the rule check and
 * both entries must match before the view model saves it.
 */
package com.dravibex.driver.module.login;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.dravibex.driver.R;
import com.dravibex.driver.data.source.http.service.Api;
import com.dravibex.driver.databinding.SetPwdBinding;
import com.hjq.toast.ToastUtils;
import com.xw.repo.XEditText;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.RegexUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 设置密码：注册时设置登录密码，找回密码时设置新密码；验证码随请求再提交一次
 */
public class SetPwdActivity extends BaseActivity<SetPwdBinding, SetPwdActivityVM> {
    private String phone;
    private String smsCode;
    private int smsType;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_login_act_set_pwd;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initParam(Bundle extras) {
        super.initParam(extras);
        phone = extras.getString("PARAM_PHONE");
        smsCode = extras.getString("PARAM_SMS_CODE");
        // This defaults to smsType_register, so a caller that leaves out the type gets the
        // register title and request.
        smsType = extras.getInt("PARAM_SMS_TYPE", Api.smsType_register);
    }

    @Override
    protected void l() {
        super.l();
        binding.titlebar.titleBar.setTitle(smsType == Api.smsType_register ? R.string.login_title_set_pwd : R.string.login_title_reset_pwd);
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
        // One listener serves both fields, so editing either one re-checks both lengths; for
        // example, 6 and 5 characters keep the button disabled.
        XEditText.OnXTextChangeListener watcher = new XEditText.OnXTextChangeListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                binding.confirmButton.setEnabled(binding.pwdEdit.getTextEx().length() >= 6 && binding.confirmPwdEdit.getTextEx().length() >= 6);
            }
        };
        binding.pwdEdit.setPattern(new int[]{20});
        binding.confirmPwdEdit.setPattern(new int[]{20});
        binding.pwdEdit.setOnXTextChangeListener(watcher);
        binding.confirmPwdEdit.setOnXTextChangeListener(watcher);
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pwd = binding.pwdEdit.getTextEx();
                // The rule check runs before the match check, so a password that fails the rule
                // shows the rule message even when the two entries also differ.
                if (!RegexUtils.isUsePwd(pwd))
                    ToastUtils.show(R.string.mmbxdzg);
                else if (!pwd.equals(binding.confirmPwdEdit.getTextEx()))
                    ToastUtils.show(R.string.login_pwd_not_same);
                else
                    viewModel.savePassword(phone, pwd, smsCode, smsType);
            }
        });
    }
}
