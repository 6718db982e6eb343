/*
 * Provides the concrete binding for the all-orders layout: the static table maps each view id to a
 * slot index, mapBindings fills an eight-element array from the inflated root, and the private
 * constructor hands each slot to the base class. Dirty flags guarded by this object record whether
 * a rebind is pending, but executeBindings only clears them, since no view takes a value from the
 * model.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;
import com.dravibex.driver.module.order.frag.AcceptOrderModeAllFragmentVM;
import com.dravibex.driver.widget.picker.wheelpicker.widget.WheelView;

public class AcceptOrderModeAllFragmentBinding2 extends AcceptOrderModeAllFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root layout, so the ids take 1 to 7; for example, wheel_end_hour
        // is mapped to 6 and therefore becomes wheelEndHour.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.tv_address, 2);
        sViewsWithIds.put(R.id.btn_clear_address, 3);
        sViewsWithIds.put(R.id.wheel_start_hour, 4);
        sViewsWithIds.put(R.id.wheel_start_minute, 5);
        sViewsWithIds.put(R.id.wheel_end_hour, 6);
        sViewsWithIds.put(R.id.wheel_end_minute, 7);
    }
    private final LinearLayout rootLayout;

    public AcceptOrderModeAllFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // The count 8 is the root plus the seven mapped views; it must grow if a higher slot index
        // is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AcceptOrderModeAllFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameters follow alphabetical field order, not slot order, so each cast picks
        // its slot by index: btnClearAddress takes 3, layoutContent 1, tvAddress 2, and the end
        // wheels 6 and 7.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (WheelView) bindings[6]
            , (WheelView) bindings[7]
            , (WheelView) bindings[4]
            , (WheelView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then attaches this binding to root so it
        // can be looked up from the view.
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
        // Only variable id 2 is accepted; any other id leaves the state unchanged and returns
        // false, telling the caller nothing was set.
        if (2 == variableId) {
            setViewModel((AcceptOrderModeAllFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AcceptOrderModeAllFragmentVM viewModel) {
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
     * This initializer runs right after super() returns, and then invalidateAll in the constructor
     * overwrites it with 0x2, so a new binding reports pending work until its first
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change can request a rebind.
        return false;
    }
}
