/*
 * Concrete binding for the list-based create-order layout. A seven-slot mapBindings pass puts the
 * root in slot 0, the included title bar in slot 1 and the id-only views in slots 2 to 6. The
 * constructor reorders those slots to match the base parameters. With no expressions,
 * executeBindings just clears the flags and runs the title bar's pending bindings.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;
import com.dravibex.driver.module.order.CreateZxOrderActivityVM;

public class CreateZxOrderBindingImpl extends CreateZxOrderBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        // Seven slots, matching the count given to mapBindings; slot 1 is the title bar include
        // nested under the root at slot 0.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(
                0
                , new String[]{"app_titlebar"}
                , new int[]{1}
                , new int[]{R.layout.app_titlebar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.recyclerview, 3);
        viewsWithIds.put(R.id.cl_create_order, 4);
        viewsWithIds.put(R.id.iv_create_order, 5);
        viewsWithIds.put(R.id.tv_create_order, 6);
    }

    public CreateZxOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
       this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private CreateZxOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 4 (cl_create_order)
        // becomes container and slot 2 (tv_title) becomes tvTitle.
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLConstraintLayout) bindings[4]
            , (ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (TitlebarBinding) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated alongside the parent so both report pending bindings until the
        // next pass.
        includedTitleBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((CreateZxOrderActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(CreateZxOrderActivityVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means an invalidation arriving during this
        // pass sets fresh bits for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedTitleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
