/*
 * Payment-method dialog filled in by b(). It shows the amount and pay-button text, then compares
 * the account balance with the amount to decide whether the balance row iva is offered next to ivb
 * and ivc. Rows are tagged 1, 2 and 3, loaded into a selector, and the first is preselected.
 * Tapping a row selects it through onClick; the pay button reports the selected row's tag to
 * payListener, and the close control reports 0. amount, accountBalance and payListener are read in
 * b(), so they must be set before it runs.
 */
package com.dravibex.driver.common.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.dravibex.driver.R;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.data.entity.AccountBalanceBean;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.zdkj.selectmanager.SelectManager;
import com.zdkj.selectmanager.SimpleSelectManager;
import com.zrq.spanbuilder.SpanBuilder;
import com.zrq.spanbuilder.TextStyle;

/**
 * 司机支付弹窗
 */
public class DriverPayPopup extends com.flyco.dialog.b.c.a.a_2<DriverPayPopup> implements View.OnClickListener {
    /*布局*/
    @BindView(R.id.stv_close)
    SuperTextView stvClose;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.iva)
    ConstraintLayout iva;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_pay)
    BLTextView tvPay;
    @BindView(R.id.iv_a)
    BLImageView ivA;
    @BindView(R.id.ivb)
    ConstraintLayout ivb;
    @BindView(R.id.ivc)
    ConstraintLayout ivc;
    /**
     * Built when the field is initialised, so it exists before b() runs; b() clears and refills it
     * on each run.
     */
    private SelectManager<ConstraintLayout> paymentSelector = new SimpleSelectManager<>();

    /**
     * Receives 0 for close, or the selected row's tag for pay.
     */
    OnPaySelectListener payListener;
    AccountBalanceBean accountBalance;
    /**
     * Kept as text for display and parsed with Double.parseDouble for the balance check, so it
     * must be numeric.
     */
    String amount;

    @Override
    public void b() {
        // Renders the amount at size 40 bold, followed by 元 at size 15 regular; for example,
        // "25.5" shows as a large 25.5 and a small 元.
        tvAmount.setText(SpanBuilder.create()
                .append(amount)
                .textSize(40)
                .textColor(ResourceUtils.getColor(R.color.color_333333))
                .textStyle(TextStyle.BOLD)

                .append("元")
                .textSize(15)
                .textColor(ResourceUtils.getColor(R.color.color_333333))
                .textStyle(TextStyle.NORMAL)
                .build());
        tvPay.setText("确认支付 " + amount + "元");

        // Clearing first means a repeat run starts with no row selected before the new item list
        // is loaded.
        paymentSelector.clearSelection();
        // Inclusive comparison: a balance equal to the amount still offers the balance option. The amount
        // must parse as a number, or parseDouble throws.
        if (accountBalance.getBalance() >= Double.parseDouble(amount)) {
            // 余额>=待支付金额，可用余额支付
            ivA.setVisibility(View.VISIBLE);
            // Tags become the pay types sent to the listener. Example: balance 30 and amount
            // "25.5" offer all three rows with iva (tag 1) preselected; balance 20 offers only ivb
            // and ivc with ivb (tag 2) preselected.
            iva.setTag(1);
            ivb.setTag(2);
            ivc.setTag(3);
            paymentSelector.setItems(new ConstraintLayout[]{iva, ivb, ivc});
            iva.setOnClickListener(this);
            ivb.setOnClickListener(this);
            ivc.setOnClickListener(this);
            // Preselecting index 0 means the pay button always finds a selected row with a tag.
            paymentSelector.selectAt(0, true);
        } else {
            // 余额<待支付金额，不可用余额支付
            ivb.setTag(2);
            ivc.setTag(3);
            paymentSelector.setItems(new ConstraintLayout[]{ivb, ivc});
            ivb.setOnClickListener(this);
            ivc.setOnClickListener(this);
            paymentSelector.selectAt(0, true);
        }

        // The balance text is set in both branches, so it also shows when the balance row is
        // hidden.
        tvAccountBalance.setText("(余额" + accountBalance.getBalance() + "元)");

        stvClose.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView view) {
                // 0 is not a row tag, so the listener can tell closing apart from a payment
                // choice.
                payListener.onPaySelected(0);
            }
        });

        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is an Integer set above; the cast unboxes it to 1, 2 or 3.
                int payType = (int) paymentSelector.getSelected().getTag();
                payListener.onPaySelected(payType);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the option rows register this listener, so the cast to ConstraintLayout holds.
        paymentSelector.select((ConstraintLayout) v, true);
    }

    public interface OnPaySelectListener {
        void onPaySelected(int payType);
    }
}
