/*
 * Binds one row of the line picker without a separate base class. The constructor collects the
 * root and seven views with ids from a single mapBindings pass into final public fields, and no
 * variables or observables are bound. The dirty flags only track whether the first pass has run.
 * Station texts and the choice between the three-station and two-station variants are never set
 * here.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;

/**
 * Row of the line picker on the create-order screen: a three-station and a two-station variant, one of them shown.
 */
public class CreateZxOrderChooseLineItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so nothing besides this binding needs invalidating or rebinding.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_three_station, 1);
        sViewsWithIds.put(R.id.tv_start_station, 2);
        sViewsWithIds.put(R.id.tv_center_station, 3);
        sViewsWithIds.put(R.id.tv_end_station, 4);
        sViewsWithIds.put(R.id.cl_two_station, 5);
        sViewsWithIds.put(R.id.tv_start_station2, 6);
        sViewsWithIds.put(R.id.tv_end_station2, 7);
    }

    public final ConstraintLayout clRoot;
    public final ConstraintLayout clThreeStation;
    public final TextView tvStartStation;
    public final TextView tvCenterStation;
    public final TextView tvEndStation;
    public final ConstraintLayout clTwoStation;
    public final TextView tvStartStation2;
    public final TextView tvEndStation2;

    private long mDirtyFlags = -1L;

    public CreateZxOrderChooseLineItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at index 0, which needs no id, and the seven ids mapped above at 1
        // to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CreateZxOrderChooseLineItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is ever tracked and onFieldChange has nothing to
        // report.
        super(bindingComponent, root, 0);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clThreeStation = (ConstraintLayout) bindings[1];
        this.tvStartStation = (TextView) bindings[2];
        this.tvCenterStation = (TextView) bindings[3];
        this.tvEndStation = (TextView) bindings[4];
        this.clTwoStation = (ConstraintLayout) bindings[5];
        this.tvStartStation2 = (TextView) bindings[6];
        this.tvEndStation2 = (TextView) bindings[7];
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there are no variables; executeBindings clears it.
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
        // There are no binding expressions, so clearing the flag is the whole bind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
