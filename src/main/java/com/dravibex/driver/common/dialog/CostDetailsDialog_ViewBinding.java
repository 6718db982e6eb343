/*
 * Connects CostDetailsDialog's three view fields to views found by id in an inflated layout, and
 * sets them back to null on unbind.
 */
package com.dravibex.driver.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravibex.driver.R;

public class CostDetailsDialog_ViewBinding implements Unbinder {
    private CostDetailsDialog target;

    public CostDetailsDialog_ViewBinding(CostDetailsDialog target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife throws if the id is missing or the view has the
        // wrong type, and it names the field in the message.
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.rvCostItem = Utils.findRequiredViewAsType(source, R.id.rv_cost_item, "field 'rvCostItem'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CostDetailsDialog target = this.target;
        // target is cleared before the fields, so a second unbind fails here instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAmount = null;
        target.tvConfirm = null;
        target.rvCostItem = null;
    }
}
