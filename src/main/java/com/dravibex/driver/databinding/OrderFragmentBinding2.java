/*
 * Binds the order page layout. The constructor maps the root's view tree into a three-slot array,
 * passes slots 1 and 2 to the parent as the refresh layout and the list, and marks everything
 * dirty. Dirty flags, guarded by the instance lock, make hasPendingBindings report pending work
 * until executeBindings clears them. The view model is only stored, and no view reads from it.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;
import com.dravibex.driver.module.main.frag.OrderFragmentVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for the order page fragment.
 */
public class OrderFragmentBinding2 extends OrderFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to the slot that mapBindings fills; slot 0 is the root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    private final FrameLayout container;
    private long mDirtyFlags = -1L;

    public OrderFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two ids above, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OrderFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SmartRefreshLayout) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.container = (FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root, before setRootTag claims the
        // root for this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a rebind is pending; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x2L;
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
        // 2 is the view model's variable id, the one the screen returns.
        if (2 == variableId) {
            setViewModel((OrderFragmentVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(OrderFragmentVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only zeroes the flags; no view property is set here.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
