/*
 * Provides the concrete binding for the optional layout: mapBindings uses the static id table to
 * place the root and two views in a three-slot array, and the private constructor casts slots 2
 * and 1 into the base fields. The dirty flags guarded by this object only mark whether a rebind is
 * pending, because executeBindings sets nothing on the views.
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
import com.dravibex.driver.module.order.frag.AcceptOrderModeOptionalFragmentVM;

public class AcceptOrderModeOptionalFragmentBinding extends AcceptOrderModeOptionalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root keeps slot 0, so tv_destination takes 1 and iv_clear_destination takes 2.
        sViewsWithIds.put(R.id.tv_destination, 1);
        sViewsWithIds.put(R.id.iv_clear_destination, 2);
    }
    private final LinearLayout rootLayout;

    public AcceptOrderModeOptionalFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 covers the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AcceptOrderModeOptionalFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The clear button comes first in the base parameters, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then links this binding to root.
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
        // Accepts only id 2; every other id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((AcceptOrderModeOptionalFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AcceptOrderModeOptionalFragmentVM viewModel) {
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
     * Starts as all ones after super() returns, and the constructor's invalidateAll then sets it
     * to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }
}
