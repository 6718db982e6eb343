/*
 * Attaches the four views of a PresentRecordItem row to its ViewHolder fields, and detaches them
 * on unbind. A lookup throws, naming the field, when an id is missing or has the wrong type.
 * unbind can be used only once.
 */
package com.dravibex.driver.common.flexibleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravibex.driver.R;

public final class PresentRecordItem$ViewHolder_ViewBinding implements Unbinder {
    private PresentRecordItem.ViewHolder target;

    /**
     * item_forward_record must hold all four ids, including the arrow image.
     */
    public PresentRecordItem$ViewHolder_ViewBinding(PresentRecordItem.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PresentRecordItem.ViewHolder target = this.target;
        // A null target means the binding was already cleared, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDate = null;
        target.ivArrow = null;
        target.tvStatus = null;
    }
}
