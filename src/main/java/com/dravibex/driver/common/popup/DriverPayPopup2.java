/*
 * Payment-method popup that does all its setup in the constructor. a() binds the layout's views.
 * The constructor then configures a single-selection manager whose change listener toggles each
 * row's BLImageView children. It shows the amount, offers the balance row iva only when the
 * balance covers the amount, tags the rows 1 to 3 and preselects the first. The pay button sends
 * the selected tag to the listener, and the close control sends 0.
 */
package com.dravibex.driver.common.popup;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.dravibex.driver.R;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.data.entity.AccountBalanceBean;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.zdkj.selectmanager.SelectManager;
import com.zdkj.selectmanager.SimpleSelectManager;
import com.zdkj.utils.util.LogUtils;
import com.zrq.spanbuilder.SpanBuilder;
import com.zrq.spanbuilder.TextStyle;

import razerdp.basepopup.BasePopupWindow;

/**
 * 司机支付弹窗
 */
public class DriverPayPopup2 extends BasePopupWindow implements View.OnClickListener {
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
     * Created in the constructor rather than at declaration, after super(context), so that its
     * mode and change listener are set before any rows are added.
     */
    private SelectManager<ConstraintLayout> paymentSelector;

    /**
     * Receives 0 for close, or 1, 2 or 3 for the selected row.
     */
    OnPayTypeSelectListener listener;
    String amount;
    AccountBalanceBean accountBalance;
    String tip;

    @Override
    public View a() {
        View view = b(R.layout.layout_driver_pay);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected Animator b() {
        return r();
    }

    /**
     * @param context 上下文
     */
    public DriverPayPopup2(Context context,
                           OnPayTypeSelectListener payListener,
                           String amount,
                           AccountBalanceBean accountBalance,
                           String tip) {
        super(context);
        this.listener = payListener;
        this.amount = amount;
        this.accountBalance = accountBalance;
        this.tip = tip;

        paymentSelector = new SimpleSelectManager<>();
        // Single selection: selecting a row deselects the previous one, so only one row shows as
        // selected.
        paymentSelector.setSelectMode(SelectManager.SelectMode.SINGLE);
        paymentSelector.setOnSelectChangeListener(new SelectManager.OnSelectChangeListener<ConstraintLayout>() {
            @Override
            public void onSelectChanged(boolean isSelected, ConstraintLayout item) {
                // Only direct children are scanned; each BLImageView gets the row's selected
                // state, which switches its state-based drawable.
                for (int i = 0; i < item.getChildCount(); i++) {
                    View v = item.getChildAt(i);
                    if (v instanceof BLImageView) {
                        v.setSelected(isSelected);
                    }
                }
                // Logs the tag of whichever row is now selected.
                LogUtils.e(paymentSelector.getSelected().getTag());
            }
        });

        // Same span as the amount display: the number at 40 bold, then 元 at 15 regular.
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

        // A balance equal to or above the amount allows balance payment. A non-numeric amount
        // makes parseDouble throw.
        if (accountBalance.getBalance() >= Double.parseDouble(amount)) {
            // 余额>=待支付金额，可用余额支付
            ivA.setVisibility(View.VISIBLE);
            // Tags are the pay types reported on pay. Example: balance 50 and amount "50" offer
            // iva (tag 1), which is preselected, because the check is inclusive.
            iva.setTag(1);
            ivb.setTag(2);
            ivc.setTag(3);
            iva.setOnClickListener(this);
            ivb.setOnClickListener(this);
            ivc.setOnClickListener(this);
            paymentSelector.setItems(new ConstraintLayout[]{iva, ivb, ivc});
            // Preselecting index 0 triggers the change listener, so the first row's image shows as
            // selected from the start.
            paymentSelector.selectAt(0, true);
        } else {
            // 余额<待支付金额，不可用余额支付
            ivb.setTag(2);
            // Without enough balance, iva gets no tag, no click listener and no place in the
            // selector, and ivb (tag 2) is preselected.
            ivc.setTag(3);
            ivb.setOnClickListener(this);
            ivc.setOnClickListener(this);
            paymentSelector.setItems(new ConstraintLayout[]{ivb, ivc});
            paymentSelector.selectAt(0, true);
        }

        // Shown in both branches, so the driver sees the balance even when it cannot be used.
        tvAccountBalance.setText("(余额" + accountBalance.getBalance() + "元)");

        stvClose.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView view) {
                // 0 is not used as a row tag, so the listener can tell closing apart from paying.
                listener.onPaySelected(0);
            }
        });

        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unboxes the Integer tag set above; a row is always selected because one was
                // preselected.
                int payType = (int) paymentSelector.getSelected().getTag();
                listener.onPaySelected(payType);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Registered only on the option rows, so the cast holds.
        paymentSelector.select((ConstraintLayout) v, true);
    }

    /**
     * payType is 0 for close, or 1, 2 or 3 taken from the row tags.
     */
    public interface OnPayTypeSelectListener {
        void onPaySelected(int payType);
    }
}
