/*
 * A password-change form with old and new password fields. A listener on each field enables
 * confirm only while both hold at least 6 characters, and whichever field changed last applies the
 * rule. On click, the old password must be non-empty and the new one must pass RegexUtils.isUsePwd
 * before changePassword2 is called. When changePwdEvent succeeds, a toast is shown and the screen
 * closes.
 */
package com.dravibex.driver.module.my.set;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.dravibex.driver.R;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.dravibex.driver.databinding.ChangePwdBinding;
import com.hjq.toast.ToastUtils;
import com.xw.repo.XEditText;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.RegexUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

public class ChangePwdActivity extends BaseActivity<ChangePwdBinding, ChangePwdActivityVM> {

    @Override
    protected void l() {
        super.l();
        binding.titlebar.titleBarView.setTitle(R.string.xgmm);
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
        // Wires the field patterns, listeners and confirm handler.
        n();
    }

    @Override
    protected void n() {
        super.n();
        // Each password field uses a single-group pattern of 16.
        binding.oldPwdEdit.setPattern(new int[]{16});
        binding.newPwdEdit.setPattern(new int[]{16});

        binding.oldPwdEdit.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void a(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void b(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the new-password listener, with the lengths read from the other
                // side. For example, old "abcdef" (6) with new "abc12" (5) keeps confirm disabled.
                int oldPwdLength = editable.toString().length();
                int newPwdLength = binding.newPwdEdit.getText().toString().length();
                if (oldPwdLength >= 6 && newPwdLength >= 6) {
                    binding.confirmButton.setEnabled(true);
                } else {
                    binding.confirmButton.setEnabled(false);
                }
            }
        });

        binding.newPwdEdit.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void a(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void b(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the old-password listener so that editing either field re-evaluates the
                // button.
                int newPwdLength = editable.toString().length();
                int oldPwdLength = binding.oldPwdEdit.getText().toString().length();
                if (newPwdLength >= 6 && oldPwdLength >= 6) {
                    binding.confirmButton.setEnabled(true);
                } else {
                    binding.confirmButton.setEnabled(false);
                }
            }
        });

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The length rule only enables the button. The stricter isUsePwd check runs here,
                // so a new password can enable confirm and still be rejected with a toast.
                if (TextUtils.isEmpty(binding.oldPwdEdit.getText().toString()))
                    ToastUtils.show(R.string.qsrjmm);
                else if (!RegexUtils.isUsePwd(binding.newPwdEdit.getText().toString())) {
                    ToastUtils.show(R.string.mmbxdzg);
                } else {
                    // The third argument is always an empty string from this screen.
                    viewModel.changePassword2(binding.oldPwdEdit.getText().toString(), binding.newPwdEdit.getText().toString(), "");
                }
            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.changePwdEvent.a(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData t) {
                handleSuccess((CYBaseLiveData) t);
            }

            // Success shows a confirmation and closes the screen.
            protected void handleSuccess(CYBaseLiveData<Object> objectCYBaseLiveData) {
                ToastUtils.show(R.string.xgmmcg);
                finish();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout inflated for this screen.
        return R.layout.module_my_set_act_changepwd;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

}
