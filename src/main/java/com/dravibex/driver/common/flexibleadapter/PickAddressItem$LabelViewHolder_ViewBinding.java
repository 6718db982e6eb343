/*
 * Binds the five views of a PickAddressItem row to its LabelViewHolder, and clears them again. The
 * constructor finds each id in the row view. unbind nulls the fields and may run only once.
 */
package com.dravibex.driver.common.flexibleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravibex.driver.R;

public class PickAddressItem$LabelViewHolder_ViewBinding implements Unbinder {
    private PickAddressItem.LabelViewHolder target;

    /**
     * Every id must exist in the row layout with the expected type, or the lookup throws with the
     * quoted field name.
     */
    public PickAddressItem$LabelViewHolder_ViewBinding(PickAddressItem.LabelViewHolder target, View source) {
        this.target = target;

        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        // The divider is kept as a plain View because PickAddressItem only changes its visibility.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PickAddressItem.LabelViewHolder target = this.target;
        // A repeated unbind throws because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.tvDistance = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.vLine = null;
    }
}
