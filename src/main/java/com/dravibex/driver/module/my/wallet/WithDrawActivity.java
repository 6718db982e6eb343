/*
 * Drives the withdrawal form. On start it asks the view model for the withdrawable balance and the
 * last withdrawal's card details, and prefills the form from them. Text listeners copy the card
 * number, branch and amount into fields and re-run updateSubmitState, which enables the withdraw
 * button only when every check passes. A bank picked in ChooseBankActivity comes back as a
 * BankSelectedEvent over EventBus. Tapping the button re-checks the visible fields and toasts the
 * first failure; otherwise it submits, and a successful response shows the server message and
 * closes the screen.
 */
package com.dravibex.driver.module.my.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dravibex.driver.R;
import com.dravibex.driver.common.event.BankSelectedEvent;
import com.dravibex.driver.data.entity.AccountBalanceBean;
import com.dravibex.driver.data.entity.BankNameByCardNoBean;
import com.dravibex.driver.data.entity.BankNameByCardNoItemBean;
import com.dravibex.driver.data.entity.RecentlyWithdrawBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.dravibex.driver.databinding.WithdrawBaseBinding;
import com.dravibex.driver.utils.DistanceFormatter;
import com.dravibex.driver.utils.MoneyInputFilter;
import com.dravibex.driver.utils.ResourceUtils;
import com.hjq.toast.ToastUtils;
import com.xw.repo.XEditText;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.PreferenceHelper;
import com.zdkj.utils.util.ObjectUtils;
import com.zdkj.utils.util.RegexUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现界面
 */
public class WithDrawActivity extends BaseActivity<WithdrawBaseBinding, WithDrawActivityVM> {

    /**
     * Holder name read from preferences in initData; updateSubmitState disables submit while it is
     * empty.
     */
    private String realName;

    /**
     * Latest text of cardNoInput, rewritten on every change by its listener.
     */
    private String cardNumber;

    /**
     * Latest text of subBankInput (the opening-branch field), not of nameText.
     */
    private String cardHolder;
    private String amount;
    /**
     * Bank name from the recent-withdrawal prefill or the card lookup; set to empty when the
     * lookup fails.
     */
    private String bankName;

    /**
     * Withdrawable balance from the server. It stays 0 until the balance response arrives. Until
     * then any positive amount typed is clamped to it, the all-money button does nothing, and
     * updateSubmitState returns early.
     */
    private double balance = 0;


    @Override
    protected void l() {
        super.l();
        binding.titleBar.titleBar.setTitle(R.string.tixian);

        // Only the left (back) click does anything: it closes the screen.
        binding.titleBar.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_wallet_act_withdraw;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();

        // Registered here and unregistered in onDestroy, so a BankSelectedEvent from the bank
        // picker reaches onChooseBankResponseEvent.
        EventBus.getDefault().register(this);

        realName = PreferenceHelper.getInstance().getString("realName");
        if (ObjectUtils.isNotEmpty(realName)) {
            binding.nameText.setText(realName);
        }

        // Results arrive asynchronously through the observers set up in initViewObservable, not as
        // return values here.
        viewModel.queryAccountBalance();
        viewModel.queryRecentWithdraw();

        n();
    }

    @Override
    protected void n() {
        super.n();

        binding.cardNoInput.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.toString().length();
                cardNumber = editable.toString();
                if (length > 0) {
                    updateSubmitState();
                    // The lookup fires each time the length becomes exactly 6: typing the sixth
                    // character, or deleting back from seven. It does not fire for longer input.
                    if (length == 6) {
                        viewModel.queryBankName(cardNumber);
                    }
                } else {
                    // An empty card number disables submit directly instead of running the full
                    // check.
                    disableSubmit();
                }
            }
        });

        binding.subBankInput.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.toString().length();
                cardHolder = editable.toString();
                if (length > 0) {
                    updateSubmitState();
                } else {
                    disableSubmit();
                }
            }
        });

        binding.withdrawMoneyInput.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.toString().length();
                amount = editable.toString();
                if (length > 0) {
                    updateSubmitState();

                    // Non-numeric text such as a lone "." makes valueOf throw; the exception is
                    // swallowed and the text is left as typed.
                    try {
                        Double tmp = Double.valueOf(amount);
                        if (tmp > balance) {
                            // Setting the text re-enters this listener, and the equality check
                            // stops it from setting the same text again and again. Example: with
                            // balance 250 the user types 300, so the field is replaced by
                            // DistanceFormatter's rendering of 250.
                            if (!binding.withdrawMoneyInput.getTextEx().equals(DistanceFormatter.format(balance))) {
                                binding.withdrawMoneyInput.setText(DistanceFormatter.format(balance));
                            }
                        }
                    } catch (Exception e) {
                    }
                } else {
                    disableSubmit();
                }
            }
        });


        binding.withdrawAllMoneyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With balance 0 or less the tap is ignored, so the amount field is never filled
                // with zero.
                if (balance > 0) {
                    binding.withdrawMoneyInput.setText(DistanceFormatter.format(balance));
                    updateSubmitState();
                }
            }
        });

        binding.pickBankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen bank comes back asynchronously as a BankSelectedEvent, not as an
                // activity result.
                startActivity(ChooseBankActivity.class);
            }
        });


        binding.withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptWithdraw();
            }
        });


    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();


        //账户余额
        viewModel.accountBalanceLiveData.observe(this, new CYBaseObserver() {
            protected void handleSuccess(CYBaseLiveData<AccountBalanceBean> data) {
                // The amount clamp, the all-money button, the filter below and both 100 checks all
                // read this value.
                balance = data.getData().getWithdrawalBalance();

                //最大值限制
                binding.withdrawMoneyInput.setFilters(new InputFilter[]{new MoneyInputFilter().create(balance)});

                // Shows the exact limit when it is positive, otherwise a fixed resource string.
                if (balance > 0) {
                    binding.tipInputMaxMoneyText.setText("本次可提现￥" + DistanceFormatter.format(balance));
                } else {
                    binding.tipInputMaxMoneyText.setText(ResourceUtils.getString(R.string.can_use_money));
                }
            }

            @Override
            protected void onSuccess(HttpLiveData data) {
                handleSuccess((CYBaseLiveData<AccountBalanceBean>) data);
            }
        });

        viewModel.recentWithdrawLiveData.observe(this, new CYBaseObserver() {
            protected void handleSuccess(CYBaseLiveData<RecentlyWithdrawBean> data) {
                final RecentlyWithdrawBean obj = data.getData();
                // Prefills every field from the last withdrawal, then recomputes the button, since
                // the form may now be complete.
                binding.cardNoInput.setText(obj.getCardNo());
                binding.nameText.setText(obj.getCardHolder());
                binding.bankNameText.setText(obj.getBankName());
                bankName = obj.getBankName();
                binding.subBankInput.setText(obj.getOpeningBank());
                updateSubmitState();
            }

            @Override
            protected void onSuccess(HttpLiveData data) {
                handleSuccess((CYBaseLiveData<RecentlyWithdrawBean>) data);
            }
        });

        viewModel.bankNameLiveData.observe(this, new CYBaseObserver() {
            protected void handleSuccess(CYBaseLiveData<BankNameByCardNoBean> data) {
                // Only the first entry of the returned bank list is used.
                final BankNameByCardNoItemBean bean = data.getData().getBankList().get(0);
                binding.bankNameText.setText(bean.getName());
                bankName = bean.getName();
                updateSubmitState();
            }

            protected void handleError(CYBaseLiveData<BankNameByCardNoBean> data) {
                // Runs the base error handling first, then clears the bank so no stale name from
                // an earlier card remains.
                super.onError(data);
                binding.bankNameText.setText("");
                bankName = "";
                updateSubmitState();
            }

            @Override
            protected void onError(HttpLiveData data) {
                handleError((CYBaseLiveData<BankNameByCardNoBean>) data);
            }

            @Override
            protected void onSuccess(HttpLiveData data) {
                handleSuccess((CYBaseLiveData<BankNameByCardNoBean>) data);
            }


        });

        viewModel.withdrawLiveData.observe(this, new CYBaseObserver() {
            protected void handleSuccess(CYBaseLiveData<Object> data) {
                // Shows the server's message, then closes the form.
                ToastUtils.show(data.getMessage());
                finish();
            }

            @Override
            protected void onSuccess(HttpLiveData data) {
                handleSuccess((CYBaseLiveData<Object>) data);
            }
        });


    }

    /**
     * Receives a bank picked in ChooseBankActivity, whose label the caller has already set. An
     * empty name clears the stored bankName and disables submit; a non-empty name only re-runs
     * updateSubmitState.
     */
    public void updateBankName(String bankName) {
        if (TextUtils.isEmpty(bankName)) {
            this.bankName = bankName;
            disableSubmit();
        } else {
            updateSubmitState();
        }
    }

    /**
     * The checks run in order, and the first failure disables the button; passing all of them
     * enables it. bankName is not among the checks.
     */
    private void updateSubmitState() {
        // Below 100 the method returns without touching the button, so it keeps whatever state it
        // had; 100 is also the minimum in attemptWithdraw.
        if (this.balance < 100) {
            return;
        }

        if (TextUtils.isEmpty(this.realName)) {
            disableSubmit();
            return;
        }

        if (TextUtils.isEmpty(this.cardNumber)) {
            disableSubmit();
            return;
        }

        // RegexUtils.checkBankCard decides whether the text has a bank-card form; failing it keeps
        // the button off.
        if (!RegexUtils.checkBankCard(this.cardNumber)) {
            disableSubmit();
            return;
        }

        if (TextUtils.isEmpty(this.cardHolder)) {
            disableSubmit();
            return;
        }

        if (TextUtils.isEmpty(this.amount)) {
            disableSubmit();
            return;
        }

        if (!RegexUtils.isMoney(this.amount)) {
            disableSubmit();
            return;
        }

        enableSubmit();
    }

    private void enableSubmit() {
        binding.withdrawButton.setEnabled(true);
    }

    private void disableSubmit() {
        binding.withdrawButton.setEnabled(false);
    }

    /**
     * Validates what the widgets show, not the cached fields, and stops at the first failing rule
     * with a toast. Example: with balance 500, "99.5" fails the 100 minimum, "600" passes it but
     * fails the balance check, and "300" is submitted.
     */
    private void attemptWithdraw() {
        hideKeyboard();
        if (TextUtils.isEmpty(binding.nameText.getText().toString())) {
            ToastUtils.show("持卡人姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(binding.cardNoInput.getText().toString())) {
            ToastUtils.show("银行卡号不能为空");
            return;
        }
        if (!RegexUtils.checkBankCard(binding.cardNoInput.getText().toString())) {
            ToastUtils.show("银行卡号不正确");
            return;
        }

        if (TextUtils.isEmpty(binding.bankNameText.getText().toString())) {
            ToastUtils.show("开户行不能为空");
            return;
        }

        if (TextUtils.isEmpty(binding.subBankInput.getText().toString())) {
            ToastUtils.show("开户行具体名称不能为空");
            return;
        }

        String mm = binding.withdrawMoneyInput.getText().toString();
        if (TextUtils.isEmpty(mm) || Double.parseDouble(mm) < 100) {
            ToastUtils.show("提现金额不能小于100元");
            return;
        }


        if (Double.parseDouble(binding.withdrawMoneyInput.getText().toString()) > balance) {
            ToastUtils.show("可提现金额不足");
            return;
        }

        // The amount is sent as the raw field text, not as the parsed number.
        viewModel.submitWithdraw2(
                binding.cardNoInput.getText().toString(),
                binding.bankNameText.getText().toString(),
                binding.subBankInput.getText().toString(),
                binding.withdrawMoneyInput.getText().toString()
        );

    }


    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Delivered on the main thread because the handler writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseBankResponseEvent(BankSelectedEvent event) {
        if (event.getBank() != null) {
            binding.bankNameText.setText(event.getBank().getName());
            updateBankName(event.getBank().getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the destroyed activity gets no further
        // events.
        EventBus.getDefault().unregister(this);
    }

}
