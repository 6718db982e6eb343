/*
 * Connects the five text fields of the dispatch row holder to its inflated layout by id, casting
 * each one to TextView, and nulls them again in unbind. Every lookup is required, so a layout that
 * lacks one of the ids fails at binding time rather than on first use.
 */
package com.dravibex.driver.common.flexibleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravibex.driver.R;

public class DriverDispatchItem$LabelViewHolder_ViewBinding implements Unbinder {

    private DriverDispatchItem.LabelViewHolder target;

    public DriverDispatchItem$LabelViewHolder_ViewBinding(DriverDispatchItem.LabelViewHolder target, View source) {
        this.target = target;

        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.tvMmd = Utils.findRequiredViewAsType(source, R.id.tv_mmd, "field 'tvMmd'", TextView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.tvSylc = Utils.findRequiredViewAsType(source, R.id.tv_sylc, "field 'tvSylc'", TextView.class);
    }

    @Override
    public void unbind() {
        DriverDispatchItem.LabelViewHolder target = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStatus = null;
        target.tvTitle1 = null;
        target.tvMmd = null;
        target.tvTitle2 = null;
        target.tvSylc = null;
    }
}
