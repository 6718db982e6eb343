/*
 * Binds DriverPayPopup2's view fields. The constructor looks up each of the fourteen ids in the
 * source view, checks that it has the expected type, and stores it in the popup's package-private
 * field. unbind() clears the same fields and throws if it is called a second time.
 */
package com.dravibex.driver.common.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dravibex.driver.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public class DriverPayPopup2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null target marks the bindings as already
   * released.
   */
  private DriverPayPopup2 target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or the view has a different
   * type, so the layout must contain every id listed here.
   */
  public DriverPayPopup2_ViewBinding(DriverPayPopup2 target, View source) {
    this.target = target;

    target.stvClose = Utils.findRequiredViewAsType(source, R.id.stv_close, "field 'stvClose'", SuperTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", BLTextView.class);
    // The three option rows whose tags and clicks drive the popup's payment selection.
    target.iva = Utils.findRequiredViewAsType(source, R.id.iva, "field 'iva'", ConstraintLayout.class);
    target.ivb = Utils.findRequiredViewAsType(source, R.id.ivb, "field 'ivb'", ConstraintLayout.class);
    target.ivc = Utils.findRequiredViewAsType(source, R.id.ivc, "field 'ivc'", ConstraintLayout.class);
    // The indicator image that the popup makes visible only when the balance covers the amount.
    target.ivA = Utils.findRequiredViewAsType(source, R.id.iv_a, "field 'ivA'", BLImageView.class);
  }

  /**
   * Reading and clearing target first makes a second unbind throw instead of silently doing
   * nothing.
   */
  @Override
  public void unbind() {
    DriverPayPopup2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the popup's references to the layout's views.
    target.stvClose = null;
    target.tvAmount = null;
    target.iv1 = null;
    target.tv1 = null;
    target.tvAccountBalance = null;
    target.iv2 = null;
    target.tv2 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.tvPay = null;
    target.iva = null;
    target.ivb = null;
    target.ivc = null;
    target.ivA = null;
  }
}
