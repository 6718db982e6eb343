/*
 * Connects the four view fields of a complaint-history row holder to the views of its inflated
 * layout, and later disconnects them. The constructor looks up each id in the source view and
 * casts it to the field's declared type; unbind then nulls those same fields.
 */
package com.dravibex.driver.common.flexibleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravibex.driver.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class ComplaintsHistoryItem$ViewHolder_ViewBinding implements Unbinder {

    private ComplaintsHistoryItem.ViewHolder target;

    public ComplaintsHistoryItem$ViewHolder_ViewBinding(ComplaintsHistoryItem.ViewHolder target, View source) {
        this.target = target;

        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", BLTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", BLConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ComplaintsHistoryItem.ViewHolder target = this.target;
        // The held target is cleared before the fields are nulled, so a second unbind finds null
        // and throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStatus = null;
        target.tvTitle = null;
        target.tvDate = null;
        target.clRoot = null;
    }
}
