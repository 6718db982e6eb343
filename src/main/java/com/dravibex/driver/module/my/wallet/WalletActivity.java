/*
 * The wallet home screen: it shows the balance and links to withdraw, the bill and the withdrawal
 * records. initData enables the withdraw button only inside a weekly time window, attaches the
 * click listeners by calling n(), and asks the view model for the balance. The balance observer
 * formats the amount into balanceText. The window is checked once, in initData, so the button
 * state does not change while the screen stays open.
 */
package com.dravibex.driver.module.my.wallet;

import android.os.Bundle;
import android.view.View;

import com.dravibex.driver.R;
import com.dravibex.driver.data.entity.AccountBalanceBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.dravibex.driver.databinding.WalletBindingBase;
import com.dravibex.driver.module.my.bill.BillActivity;
import com.dravibex.driver.utils.DistanceFormatter;
import com.zdkj.titlebar.TitleBarListener;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.joda.time.DateTime;

public class WalletActivity extends BaseActivity<WalletBindingBase, WalletActivityVM> {

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
    }

    @Override
    protected void l() {
        super.l();
        binding.titleBar.titleBarView.setTitle(R.string.wdqb);
        binding.titleBar.titleBarView.setOnTitleBarListener(new TitleBarListener() {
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
    public void initData() {
        super.initData();
        initWithdrawButton();
        // Listeners are attached after the button's enabled state is set.
        n();

        viewModel.loadAccountBalance();
    }

    private void initWithdrawButton() {
        //每周一早上9点 到 每周二下午18点
        DateTime now = DateTime.now();
        // The start is this week's Monday, which is Joda's minimum day of the week, at 09:00:00.
        // The milliseconds are carried over from now and are not reset.
        DateTime startDate = DateTime.now().dayOfWeek().withMinimumValue()
                .hourOfDay().setCopy(9)
                .minuteOfHour().withMinimumValue()
                .secondOfMinute().withMinimumValue();
        // The end is the next day, Tuesday, at 18:00:00 with the same milliseconds.
        DateTime endDate = startDate.plusDays(1)
                .hourOfDay().setCopy(18)
                .minuteOfHour().withMinimumValue()
                .secondOfMinute().withMinimumValue();
        // Both bounds are exclusive. For example, Tuesday 17:59 enables the button, while
        // Wednesday 10:30 is after the end and disables it.
        if (now.isAfter(startDate)&&now.isBefore(endDate)) {
            binding.btnWithdraw.setEnabled(true);
        } else {
            binding.btnWithdraw.setEnabled(false);
        }
    }

    @Override
    protected void n() {
        // A disabled view does not deliver clicks, so outside the window this listener never runs.
        binding.btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                c( WithDrawActivity.class);
            }
        });


        binding.billText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                c( BillActivity.class);
            }
        });

        binding.presentRecordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                c( PresentRecordActivity.class);
            }
        });

        binding.ruleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.balanceLiveData.a(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData data) {
                onSuccessData((CYBaseLiveData<AccountBalanceBean>) data);
            }

            protected void onSuccessData(CYBaseLiveData<AccountBalanceBean> data) {
                // The balance is formatted with DistanceFormatter.formatAmount and is written only
                // when the observer's success path runs.
                binding.balanceText.setText(DistanceFormatter.formatAmount(
                        data.getData().getBalance()));
            }
        });
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.module_my_act_wallet;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
