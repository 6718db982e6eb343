/*
 * Binds PaymentTypePopup2. For each of the three buttons, the constructor finds the view, casts it
 * into the popup's field, keeps its own reference, and installs a debouncing click listener that
 * forwards to the popup's onClick. unbind() clears the fields, removes the three listeners and
 * throws if it is called twice.
 */
package com.dravibex.driver.common.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dravibex.driver.R;

public class PaymentTypePopup2_ViewBinding implements Unbinder {
  private PaymentTypePopup2 target;

  /**
   * Kept separately from the popup's fields so unbind can still detach listeners after those
   * fields are cleared.
   */
  private View passengersPayView;

  private View driverPayView;

  private View cancelView;

  public PaymentTypePopup2_ViewBinding(PaymentTypePopup2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; castView throws if the view is not a
    // SuperTextView.
    view = Utils.findRequiredView(source, R.id.stv_passengers_pay, "field 'stvPassengersPay' and method 'onClick'");
    target.stvPassengersPay = Utils.castView(view, R.id.stv_passengers_pay, "field 'stvPassengersPay'", SuperTextView.class);
    passengersPayView = view;
    // The debouncing listener drops a second click that arrives before it resets, so a quick
    // double tap produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_driver_pay, "field 'stvDriverPay' and method 'onClick'");
    target.stvDriverPay = Utils.castView(view, R.id.stv_driver_pay, "field 'stvDriverPay'", SuperTextView.class);
    driverPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_cancel, "field 'stvCancel' and method 'onClick'");
    target.stvCancel = Utils.castView(view, R.id.stv_cancel, "field 'stvCancel'", SuperTextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clearing target first makes a repeat call throw. Each listener is then removed from the saved
   * view, so the buttons no longer call into the popup.
   */
  @Override
  public void unbind() {
    PaymentTypePopup2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvPassengersPay = null;
    target.stvDriverPay = null;
    target.stvCancel = null;
    passengersPayView.setOnClickListener(null);
    passengersPayView = null;
    driverPayView.setOnClickListener(null);
    driverPayView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
