/*
 * Changes the driver's phone number in three server steps: request an SMS code, validate it, then
 * submit the new number together with the code. The get-code button calls sendSmsCode, and success
 * starts the view model's countdown, whose ticks relabel the button. The confirm button calls
 * verifyCode; validation success calls changePhone2, and that success shows a toast and closes the
 * screen. Two text listeners and the codeCountingDown flag control which buttons are enabled.
 */
package com.dravibex.driver.module.my.set;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dravibex.driver.R;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.dravibex.driver.databinding.ChangePhoneBinding;
import com.hjq.toast.ToastUtils;
import com.xw.repo.XEditText;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.RegexUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

public class ChangePhoneActivity extends BaseActivity<ChangePhoneBinding, ChangePhoneActivityVM> {

    /**
     * True from a successful code send until the countdown reaches 0; while true, the phone
     * listener leaves the get-code button disabled.
     */
    private boolean codeCountingDown;

    @Override
    protected void l() {
        super.l();
        binding.titlebar.titleBarView.setTitle(R.string.xgsjh);
        binding.titlebar.titleBarView.setOnTitleBarListener(new TitleBarListener() {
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
        // Wires the input patterns, text listeners and click handlers.
        n();
    }

    @Override
    protected void n() {
        super.n();
        // Groups the phone into 3-4-4. getTextEx, used throughout, returns the text without
        // separators, so a length of 11 means a complete number.
        binding.phoneEdit.setPattern(new int[]{3, 4, 4});
        // The code field is a single group of 4.
        binding.codeEdit.setPattern(new int[]{4});
        binding.phoneEdit.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void a(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void b(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Under 11 digits disables both buttons. Reaching 11 re-enables only the code
                // button, unless a code countdown is running; confirm is decided by the code
                // field's listener.
                if (binding.phoneEdit.getTextEx().length() < 11) {
                        binding.confirmButton.setEnabled(false);
                        binding.getCodeButton.setEnabled(false);
                } else if (!codeCountingDown) {
                    binding.getCodeButton.setEnabled(true);
                }
            }
        });


        binding.codeEdit.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void a(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void b(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Confirm is enabled only with a code of at least 4 characters and exactly 11
                // phone digits. For example, code "123" with a full phone number keeps it
                // disabled.
                int codeLength = editable.toString().length();
                int phoneLength = binding.phoneEdit.getTextEx().length();
                if (codeLength >= 4 && phoneLength == 11) {
                    binding.confirmButton.setEnabled(true);
                } else {
                    binding.confirmButton.setEnabled(false);
                }
            }
        });


        //获取验证码
        binding.getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type value 4 sent here is the same one sent to verifyCode, so the code is
                // requested and checked under one type.
                if (TextUtils.isEmpty(binding.phoneEdit.getTextEx()))
                    ToastUtils.show(R.string.qsrsjh);
                else
                    viewModel.sendSmsCode(binding.phoneEdit.getTextEx(), 4);
            }
        });

        //确认修改
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: empty phone, then China phone format, then empty code. Only
                // when all pass does validation start, and the phone is not changed until
                // validation succeeds.
                if (TextUtils.isEmpty(binding.phoneEdit.getTextEx()))
                    ToastUtils.show(R.string.qsrsjh);
                else if(!RegexUtils.isChinaPhoneLegal(binding.phoneEdit.getTextEx()))
                    ToastUtils.show(R.string.qsrzqdshjh);
                else if (TextUtils.isEmpty(binding.codeEdit.getTextEx()))
                    ToastUtils.show(R.string.qsryzm);
                else {
                    viewModel.verifyCode(binding.phoneEdit.getTextEx(), binding.codeEdit.getTextEx(), 4);
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The final step has succeeded: show a confirmation and close the screen.
        viewModel.changePhoneEvent.a(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData t) {
                handleSuccess((CYBaseLiveData) t);
            }
            protected void handleSuccess(CYBaseLiveData<Object> objectCYBaseLiveData) {
                ToastUtils.show(R.string.xgsjhcg);
                finish();
            }
        });

        viewModel.sendCodeEvent.a(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData t) {
                handleSuccess((CYBaseLiveData) t);
            }
            protected void handleSuccess(CYBaseLiveData<Object> objectCYBaseLiveData) {
                // The button is disabled and the flag set before ticks arrive, so typing in the
                // phone field during the countdown cannot re-enable it.
                binding.getCodeButton.setEnabled(false);
                codeCountingDown = true;
                viewModel.startCountdown();
            }
        });

        viewModel.validateCodeEvent.a(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData t) {
                handleSuccess((CYBaseLiveData) t);
            }
            protected void handleSuccess(CYBaseLiveData<Object> objectCYBaseLiveData) {
                // The second step sends whatever phone and code are in the fields when validation
                // returns.
                viewModel.changePhone2(binding.phoneEdit.getTextEx(),binding.codeEdit.getTextEx());
            }
        });

        viewModel.countdownEvent.a(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                onCountdown((Long) o);
            }

            public void onCountdown(Long second) {
                // Ticks run from 60 down to 0. Any value above 0 keeps the flag set and shows, for
                // example, "60" followed by the R.string.mhcf suffix.
                codeCountingDown = second > 0;
                if (second > 0 ) {
                    //倒计时未结束
                    SpannableString spannableString = new SpannableString(second + getString(R.string.mhcf));
                    binding.getCodeButton.setText(spannableString);
                } else {
                    //倒计时结束
                    binding.getCodeButton.setEnabled(true);
                    // At 0 the button becomes clickable again and shows the retry label.
                    binding.getCodeButton.setText(getString(R.string.cxhq));
                }
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout inflated for this screen.
        return R.layout.module_my_set_act_changephone;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

}
