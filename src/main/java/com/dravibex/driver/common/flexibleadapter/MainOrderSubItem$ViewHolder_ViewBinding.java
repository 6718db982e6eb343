/*
 * Connects the eight views of a MainOrderSubItem row to its ViewHolder fields, and releases them
 * again. The constructor finds every id within the row view. unbind nulls the same fields and
 * refuses to run twice.
 */
package com.dravibex.driver.common.flexibleadapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravibex.driver.R;
import com.noober.background.view.BLTextView;

public final class MainOrderSubItem$ViewHolder_ViewBinding implements Unbinder {
    private MainOrderSubItem.ViewHolder target;


    /**
     * A lookup throws, naming the field, when an id is missing or of the wrong class. So
     * item_order_content must provide every id, including the end-address container.
     */
    public MainOrderSubItem$ViewHolder_ViewBinding(MainOrderSubItem.ViewHolder target, View source) {

        this.target = target;


        // The order-type badge is looked up as a BLTextView, so the layout must declare that class
        // for tv_order_type.
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", BLTextView.class);


        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);


        target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_orderState, "field 'tvOrderState'", TextView.class);


        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);


        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");


        target.tvStartAdd = Utils.findRequiredViewAsType(source, R.id.tv_startAdd, "field 'tvStartAdd'", TextView.class);


        target.tvEndAdd = Utils.findRequiredViewAsType(source, R.id.tv_endAdd, "field 'tvEndAdd'", TextView.class);


        target.clEndAddress = Utils.findRequiredViewAsType(source, R.id.cl_end_address, "field 'clEndAddress'", ConstraintLayout.class);

    }


    /**
     * Subclasses that override unbind must call this one so the target reference is released.
     */
    @CallSuper

    public void unbind() {

        MainOrderSubItem.ViewHolder target = this.target;

        // A null target means unbind already ran; throwing makes a repeated call visible.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;


        // Dropping these references lets the holder be kept without holding on to the row's views.
        target.tvOrderType = null;

        target.tvOrderTime = null;

        target.tvOrderState = null;

        target.tvOrderAmount = null;

        target.line = null;

        target.tvStartAdd = null;

        target.tvEndAdd = null;

        target.clEndAddress = null;

    }

}
