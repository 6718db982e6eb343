/*
 * Binds a city search result layout, with the root LinearLayout at slot 0 and a RecyclerView at
 * slot 1, to PickCitySearchResultBinding. It accepts a PickCitySearchResultFragmentVM through
 * setVariable or setViewModel and keeps it in the inherited mViewModel field. The own dirty flags
 * are set by invalidateAll and tested by hasPendingBindings, and executeBindings clears them.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.module.pickaddress.PickCitySearchResultFragmentVM;

public class PickCitySearchResultFragmentBinding extends PickCitySearchResultBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dravibex.driver.R.id.recyclerView, 1);
    }
    // views
    private final LinearLayout mboundView0;

    public PickCitySearchResultFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots hold the root and recyclerView; with sIncludes null, both come from the root
        // and the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PickCitySearchResultFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Only id 2 is accepted. For it the value is cast to the view model type, which throws
        // ClassCastException for any other object; every other id returns false and stores
        // nothing.
        if (2 == variableId) {
            setViewModel((PickCitySearchResultFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference as given, null included, without changing the dirty flags.
     */
    public void setViewModel(PickCitySearchResultFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
