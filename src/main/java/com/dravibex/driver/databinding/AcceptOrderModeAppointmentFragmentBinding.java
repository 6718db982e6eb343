/*
 * Provides the concrete binding for the appointment layout: a static id-to-slot table drives
 * mapBindings over the inflated root, and the private constructor casts each slot into the base
 * fields. A dirty-flag word guarded by this object tracks pending work; invalidateAll sets it and
 * asks for a rebind, and executeBindings just clears it, because no view draws a value from the
 * model.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;
import com.dravibex.driver.module.order.frag.AcceptOrderModeAppointmentFragmentVM;
import com.dravibex.driver.widget.picker.wheelpicker.widget.WheelView;

public class AcceptOrderModeAppointmentFragmentBinding extends AcceptOrderModeAppointmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the wheels take 2 to 5 after layout_content's 1;
        // wv_end_hour is mapped to 4, so bindings[4] becomes wvEndHour.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.wv_start_hour, 2);
        sViewsWithIds.put(R.id.wv_start_minute, 3);
        sViewsWithIds.put(R.id.wv_end_hour, 4);
        sViewsWithIds.put(R.id.wv_end_minute, 5);
    }
    private final LinearLayout rootLayout;

    public AcceptOrderModeAppointmentFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the root plus the five mapped views; a new slot index above 5 needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AcceptOrderModeAppointmentFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the end wheels before the start wheels, so the slot indices appear as 1,
        // 4, 5, 2, 3 and not in order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (WheelView) bindings[4]
            , (WheelView) bindings[5]
            , (WheelView) bindings[2]
            , (WheelView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then links this binding
        // to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the only id routed to setViewModel; any other id returns false without touching
        // the state.
        if (2 == variableId) {
            setViewModel((AcceptOrderModeAppointmentFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AcceptOrderModeAppointmentFragmentVM viewModel) {
        // Kept for the screen; no view is bound from it.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Set to all ones by the initializer after super() returns, then replaced with 0x2 by the
     * constructor's invalidateAll, which leaves hasPendingBindings true until the first
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since with a local field count of 0 nothing is observed that could
        // trigger a rebind.
        return false;
    }
}
