/*
 * Binds the address picker activity layout, which includes the shared title bar. mapBindings fills
 * six slots: slot 1 receives the included title bar's binding, and slots 2 to 5 receive the city
 * row, city text, search box and result list. These go to PickAddressBinding in its parameter
 * order. Invalidation, pending checks and execution are passed on to the title bar after this
 * binding's own dirty flags are handled under the instance lock.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;
import com.dravibex.driver.module.pickaddress.PickAddressActivityVM;
import com.xw.repo.XEditText;

public class PickAddressActivityBinding extends PickAddressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Declares one include inside the root, slot 0: the layout tagged app_titlebar, bound into
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"app_titlebar"}, new int[]{1}, new int[]{R.layout.app_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_city, 2);
        sViewsWithIds.put(R.id.tv_city, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.rv_address, 5);
    }
    private final LinearLayout rootLayout;

    public PickAddressActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PickAddressActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot for observing, while onFieldChange still returns false for
        // any change.
        super(bindingComponent, root, 1
            , (XEditText) bindings[4]
            , (LinearLayout) bindings[2]
            , (TitlebarBinding) bindings[1]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Cascades to the title bar, so both report pending work until the next rebind.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending for this binding too.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((PickAddressActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PickAddressActivityVM viewModel) {
        // Kept for the screen; no view is bound from it.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are zeroed, so the title bar's bindings execute within this same
        // pass.
        executeBindingsOn(layoutTitle);
    }
    /**
     * Declared after the constructor but initialised before its body runs, so the 0x2 from
     * invalidateAll replaces this all-ones value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
