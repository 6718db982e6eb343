/*
 * Maps the order-detail row's layout into 20 slots. The 19 id slots become public final view
 * fields, and slot 0, the root container, is kept private. The class extends ViewDataBinding
 * directly and binds no variables or observable fields, so nothing here writes to the views; they
 * are only exposed, and the rebind cycle just flips the dirty flags between pending and clear.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;

/**
 * Order data row of the take-order screen: distance, both addresses, carpool station and seats, fee, note and total.
 */
public class TakeOrderDataItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_distance, 1);
        sViewsWithIds.put(R.id.cl_start_address, 2);
        sViewsWithIds.put(R.id.iv_up, 3);
        sViewsWithIds.put(R.id.tv_up_address, 4);
        sViewsWithIds.put(R.id.tv_up_address_details, 5);
        sViewsWithIds.put(R.id.cl_end_address, 6);
        sViewsWithIds.put(R.id.iv_down, 7);
        sViewsWithIds.put(R.id.tv_down_address, 8);
        sViewsWithIds.put(R.id.tv_down_address_details, 9);
        sViewsWithIds.put(R.id.ll_pc, 10);
        sViewsWithIds.put(R.id.tv_up_station, 11);
        sViewsWithIds.put(R.id.tv_people_num, 12);
        sViewsWithIds.put(R.id.cl_fee, 13);
        sViewsWithIds.put(R.id.iv_fee, 14);
        sViewsWithIds.put(R.id.tv_fee, 15);
        sViewsWithIds.put(R.id.cl_write, 16);
        sViewsWithIds.put(R.id.iv_write, 17);
        sViewsWithIds.put(R.id.tv_write, 18);
        // Ids take slots 1 to 19, and the constructor reads the same numbers, so the two lists
        // must change together.
        sViewsWithIds.put(R.id.tv_total_amount, 19);
    }

    /**
     * Public and final: each is set once in the constructor and read by whatever code fills the
     * row.
     */
    public final TextView tvDistance;
    public final ConstraintLayout clStartAddress;
    public final ImageView ivUp;
    public final TextView tvUpAddress;
    public final TextView tvUpAddressDetails;
    public final ConstraintLayout clEndAddress;
    public final ImageView ivDown;
    public final TextView tvDownAddress;
    public final TextView tvDownAddressDetails;
    public final LinearLayout llPc;
    public final TextView tvUpStation;
    public final TextView tvPeopleNum;
    public final ConstraintLayout clFee;
    public final ImageView ivFee;
    public final TextView tvFee;
    public final ConstraintLayout clWrite;
    public final ImageView ivWrite;
    public final TextView tvWrite;
    public final TextView tvTotalAmount;

    private final LinearLayout container;
    /**
     * All bits are set at creation, so the row reports pending bindings until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public TakeOrderDataItemBinding(DataBindingComponent bindingComponent, View root) {
        // 20 must equal the root plus the 19 ids; the highest index read below is 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private TakeOrderDataItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means there are no observables to watch, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0);
        this.tvDistance = (TextView) bindings[1];
        this.clStartAddress = (ConstraintLayout) bindings[2];
        this.ivUp = (ImageView) bindings[3];
        this.tvUpAddress = (TextView) bindings[4];
        this.tvUpAddressDetails = (TextView) bindings[5];
        this.clEndAddress = (ConstraintLayout) bindings[6];
        this.ivDown = (ImageView) bindings[7];
        this.tvDownAddress = (TextView) bindings[8];
        this.tvDownAddressDetails = (TextView) bindings[9];
        this.llPc = (LinearLayout) bindings[10];
        this.tvUpStation = (TextView) bindings[11];
        this.tvPeopleNum = (TextView) bindings[12];
        this.clFee = (ConstraintLayout) bindings[13];
        this.ivFee = (ImageView) bindings[14];
        this.tvFee = (TextView) bindings[15];
        this.clWrite = (ConstraintLayout) bindings[16];
        this.ivWrite = (ImageView) bindings[17];
        this.tvWrite = (TextView) bindings[18];
        this.tvTotalAmount = (TextView) bindings[19];
        this.container = (LinearLayout) bindings[0];
        // Drops the tag the root carried for mapping; setRootTag then ties this binding to the
        // root view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because only the whole layout can be invalidated.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind; hasPendingBindings turns false after this.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
