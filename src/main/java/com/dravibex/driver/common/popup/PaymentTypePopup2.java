/*
 * Popup offering three choices. Clicks on passenger pay, driver pay and cancel are reported to the
 * listener as 0, 1 and 2. a() binds the layout_payment_type_popup views, and the binding class
 * routes each button's clicks to onClick.
 */
package com.dravibex.driver.common.popup;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.dravibex.driver.R;

import razerdp.basepopup.BasePopupWindow;

public class PaymentTypePopup2 extends BasePopupWindow implements View.OnClickListener {
    @BindView(R.id.stv_passengers_pay)
    SuperTextView stvPassengersPay;
    @BindView(R.id.stv_driver_pay)
    SuperTextView stvDriverPay;
    @BindView(R.id.stv_cancel)
    SuperTextView stvCancel;

    OnPaymentTypeSelectListener listener;

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.stv_passengers_pay:
                if (listener != null) {
                    listener.onPaymentTypeSelected(0);
                }
                break;
            case R.id.stv_driver_pay:
                if (listener != null) {
                    listener.onPaymentTypeSelected(1);
                }
                break;
            case R.id.stv_cancel:
                if (listener != null) {
                    listener.onPaymentTypeSelected(2);
                }
                break;
        }
    }

    /**
     * The listener may be null; onClick checks it before each call.
     */
    public PaymentTypePopup2(Context context, OnPaymentTypeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View a() {
        // The bound fields and click routing exist only after this binding step.
        View view = b(R.layout.layout_payment_type_popup);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected Animator b() {
        return r();
    }

    /**
     * type is 0 for passenger pay, 1 for driver pay and 2 for cancel.
     */
    public interface OnPaymentTypeSelectListener {
        void onPaymentTypeSelected(int type);
    }
}
