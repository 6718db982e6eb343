/*
 * Connects the five view fields of a cost-detail row holder to its inflated layout and nulls them
 * again in unbind. Four lookups are cast to the field's declared type; the divider is fetched as a
 * plain View because its field needs no cast.
 */
package com.dravibex.driver.common.flexibleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravibex.driver.R;
import com.noober.background.view.BLConstraintLayout;

public final class CostDetailsItem$ViewHolder_ViewBinding implements Unbinder {

    private CostDetailsItem.ViewHolder target;

    public CostDetailsItem$ViewHolder_ViewBinding(CostDetailsItem.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvAmountText = Utils.findRequiredViewAsType(source, R.id.tv_AmountText, "field 'tvAmountText'", TextView.class);
        target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", BLConstraintLayout.class);
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    }

    @Override
    public void unbind() {
        CostDetailsItem.ViewHolder target = this.target;
        // Unbind works once only: target is nulled before the fields, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvAmountText = null;
        target.clItem = null;
        target.vLine = null;
    }
}
