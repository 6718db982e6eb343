/*
 * Wires the views of one MainOrderItem row into its LabelViewHolder fields, and later drops those
 * references. The constructor finds each id inside the given row view and stores the typed view.
 * unbind clears the same fields and may run only once per binding.
 */
package com.dravibex.driver.common.flexibleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravibex.driver.R;

public class MainOrderItem$LabelViewHolder_ViewBinding implements Unbinder {
    private MainOrderItem.LabelViewHolder target;

    /**
     * Each lookup searches source for the id and casts the view to the given class. The quoted
     * field name goes into the exception raised when the id is absent or has another type, so the
     * row layout must contain all seven ids.
     */
    public MainOrderItem$LabelViewHolder_ViewBinding(MainOrderItem.LabelViewHolder target, View source) {
        this.target = target;

        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
        target.tvStartAdd = Utils.findRequiredViewAsType(source, R.id.tv_startAdd, "field 'tvStartAdd'", TextView.class);
        target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
        target.tvEndAdd = Utils.findRequiredViewAsType(source, R.id.tv_endAdd, "field 'tvEndAdd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainOrderItem.LabelViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields marks this binding as spent.
        this.target = null;

        // Nulling the fields lets the holder outlive the row's views without referencing them.
        target.tvOrderTime = null;
        target.tvDesc = null;
        target.line = null;
        target.ivUp = null;
        target.tvStartAdd = null;
        target.ivDown = null;
        target.tvEndAdd = null;
    }
}
