/*
 * Binds the nineteen views of a take-order row to the fields of a LabelViewHolder, and clears them
 * again later. The constructor looks up each view by resource id inside the given root view and
 * casts it to the field's type. unbind then nulls the same fields and may succeed only once per
 * binding object, because a second call finds no target and throws. Constructing the object is the
 * binding step, so no separate bind call exists.
 */
package com.dravibex.driver.common.flexibleadapter.takeorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravibex.driver.R;

/**
 * The binding keeps the holder until unbind, so a non-null target means the views are still
 * attached.
 */
public class TakeOrderDataItem$LabelViewHolder_ViewBinding implements Unbinder {
    private TakeOrderDataItem.LabelViewHolder target;

    /**
     * source is the inflated row root, and every id below must exist under it.
     */
    public TakeOrderDataItem$LabelViewHolder_ViewBinding(TakeOrderDataItem.LabelViewHolder target,
                                                         View source) {
        this.target = target;

        // The quoted description names the field in the error that ButterKnife raises when a
        // required view is missing or has the wrong type, so a layout without this id fails at
        // bind time instead of later.
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
        target.tvUpAddress = Utils.findRequiredViewAsType(source, R.id.tv_up_address, "field 'tvUpAddress'", TextView.class);
        target.tvUpAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_up_address_details, "field 'tvUpAddressDetails'", TextView.class);
        target.clStartAddress = Utils.findRequiredViewAsType(source, R.id.cl_start_address, "field 'clStartAddress'", ConstraintLayout.class);
        target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
        target.tvDownAddress = Utils.findRequiredViewAsType(source, R.id.tv_down_address, "field 'tvDownAddress'", TextView.class);
        target.tvDownAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_down_address_details, "field 'tvDownAddressDetails'", TextView.class);
        target.clEndAddress = Utils.findRequiredViewAsType(source, R.id.cl_end_address, "field 'clEndAddress'", ConstraintLayout.class);
        target.ivFee = Utils.findRequiredViewAsType(source, R.id.iv_fee, "field 'ivFee'", ImageView.class);
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
        target.clFee = Utils.findRequiredViewAsType(source, R.id.cl_fee, "field 'clFee'", ConstraintLayout.class);
        target.ivWrite = Utils.findRequiredViewAsType(source, R.id.iv_write, "field 'ivWrite'", ImageView.class);
        target.tvWrite = Utils.findRequiredViewAsType(source, R.id.tv_write, "field 'tvWrite'", TextView.class);
        target.clWrite = Utils.findRequiredViewAsType(source, R.id.cl_write, "field 'clWrite'", ConstraintLayout.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.tvUpStation = Utils.findRequiredViewAsType(source, R.id.tv_up_station, "field 'tvUpStation'", TextView.class);
        target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
        // llPc is the panel that TakeOrderDataItem shows only for small type 61.
        target.llPc = Utils.findRequiredViewAsType(source, R.id.ll_pc, "field 'llPc'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TakeOrderDataItem.LabelViewHolder target = this.target;
        // A null target means unbind already ran, so a repeated call fails fast instead of
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared before the views are released, so even a partly finished unbind
        // counts as done.
        this.target = null;

        // Nulling every field drops the holder's references to the row views, so they can be
        // collected with the row.
        target.tvDistance = null;
        target.ivUp = null;
        target.tvUpAddress = null;
        target.tvUpAddressDetails = null;
        target.clStartAddress = null;
        target.ivDown = null;
        target.tvDownAddress = null;
        target.tvDownAddressDetails = null;
        target.clEndAddress = null;
        target.ivFee = null;
        target.tvFee = null;
        target.clFee = null;
        target.ivWrite = null;
        target.tvWrite = null;
        target.clWrite = null;
        target.tvTotalAmount = null;
        target.tvUpStation = null;
        target.tvPeopleNum = null;
        target.llPc = null;
    }
}
