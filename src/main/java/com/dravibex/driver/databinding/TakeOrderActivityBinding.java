/*
 * Maps the take-order screen's layout into 13 slots, the root plus twelve ids, and hands the
 * twelve id slots to TakeOrderBinding's constructor in that class's parameter order rather than
 * slot order. The view model is only stored. The layout has no bound expressions, so the dirty
 * flags just go from pending at construction to clear after executeBindings.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;
import com.dravibex.driver.module.order.TakeOrderActivityVM;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;
import com.zdkj.widget.RippleBackground;

public class TakeOrderActivityBinding extends TakeOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include: slot 0 is the root, slots 1 to 12 the ids below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bl_bottom_layout, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.iv_location, 5);
        sViewsWithIds.put(R.id.rv_content, 6);
        sViewsWithIds.put(R.id.ripple_background, 7);
        sViewsWithIds.put(R.id.bl_view_bottom, 8);
        sViewsWithIds.put(R.id.bl_view_top, 9);
        sViewsWithIds.put(R.id.bl_top_layout, 10);
        sViewsWithIds.put(R.id.tv_primary, 11);
        sViewsWithIds.put(R.id.tv_secondary, 12);
    }
    private final ConstraintLayout rootLayout;

    public TakeOrderActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the root plus the twelve ids mapped above; adding an id means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Several arguments share a type (two layouts, two BLViews, five TextViews), so swapping two
     * slots still compiles and runs but binds the wrong views. For example, slot 9 (bl_view_top)
     * must come before slot 8, and the last three TextViews go address, price, time.
     */
    private TakeOrderActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In TakeOrderBinding's parameter order: the top (grab) button before the bottom panel.
        super(bindingComponent, root, 0
            , (BLConstraintLayout) bindings[10]
            , (BLConstraintLayout) bindings[1]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[6]
            , (RippleBackground) bindings[7]
            , (BLView) bindings[9]
            , (BLView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        // Id 2 is the only one accepted; other ids return false, so the caller knows nothing was
        // set.
        if (2 == variableId) {
            setVm((TakeOrderActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(TakeOrderActivityVM vm) {
        // Kept for the screen; no view is bound from it.
        this.vm = vm;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Although declared after the methods, this initializer runs right after the super constructor
     * returns. That is before the constructor body calls invalidateAll, which then replaces the
     * value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
