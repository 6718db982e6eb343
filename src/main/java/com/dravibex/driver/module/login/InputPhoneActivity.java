/*
 * First login screen, where the driver enters a phone number and its registration status decides
 * the next screen. n() sets up the input: the field is grouped 3-4-4, an 11-character number
 * enables the next button, and the last saved phone number is filled in. Clicking next checks the
 * number's format locally before asking the view model whether it is registered. The answer
 * arrives through isRegisterEvent. A registered number opens the password page; otherwise the
 * verification-code page opens with the register SMS type.
 */
package com.dravibex.driver.module.login;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.dravibex.driver.R;
import com.dravibex.driver.data.source.http.service.Api;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.dravibex.driver.databinding.InputPhoneBinding;
import com.hjq.toast.ToastUtils;
import com.xw.repo.XEditText;
import com.zdkj.utils.PreferenceHelper;
import com.zdkj.utils.util.RegexUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 登录第一步：输入手机号。已注册的手机号去输入密码，未注册的去接收验证码注册。
 * 未登录、登录失效和退出登录都会以 NEW_TASK|CLEAR_TASK 打开本页面。
 */
public class InputPhoneActivity extends BaseActivity<InputPhoneBinding, InputPhoneActivityVM> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_login_act_input_phone;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        n();
    }

    @Override
    protected void n() {
        super.n();
        // The 3-4-4 pattern only groups the number for display; the length checks read getTextEx
        // and compare it with 11, the size of a full number.
        binding.phoneEdit.setPattern(new int[]{3, 4, 4});
        binding.phoneEdit.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                binding.nextButton.setEnabled(binding.phoneEdit.getTextEx().length() == 11);
            }
        });
        // 上次登录的手机号
        binding.phoneEdit.setText(PreferenceHelper.getInstance().getString("phone"));
        // This is evaluated once directly, so the button matches the prefilled number without
        // waiting for the next edit.
        binding.nextButton.setEnabled(binding.phoneEdit.getTextEx().length() == 11);
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!RegexUtils.isChinaPhoneLegal(binding.phoneEdit.getTextEx()))
                    ToastUtils.show(R.string.qsrzqdshjh);
                else
                    viewModel.checkRegister(binding.phoneEdit.getTextEx());
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.isRegisterEvent.a(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData data) {
                Bundle bundle = new Bundle();
                bundle.putString("PARAM_PHONE", binding.phoneEdit.getTextEx());
                // Boolean.TRUE.equals counts null or non-Boolean data as not registered, which
                // sends the driver to registration.
                if (Boolean.TRUE.equals(((CYBaseLiveData) data).getData())) {
                    a(InputPwdActivity.class, bundle);
                } else {
                    bundle.putInt("PARAM_SMS_TYPE", Api.smsType_register);
                    a(VerificationCodeActivity.class, bundle);
                }
            }
        });
    }
}
