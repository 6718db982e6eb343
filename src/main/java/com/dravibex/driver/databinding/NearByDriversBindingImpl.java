/*
 * Concrete binding for the tabbed layout. The title bar include takes slot 1, the indicator and
 * pager take slots 2 and 3, and mapBindings fills the 4-slot array from the inflated root.
 * Invalidation and pending checks cover both this binding's dirty flags and the title bar, and the
 * binding pass clears the flags and runs the title bar's bindings.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;
import com.dravibex.driver.module.driver.NearByDriversActivityVM;

public class NearByDriversBindingImpl extends NearByDriversBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root LinearLayout, the title bar, the indicator and the pager.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"app_titlebar"}, new int[] {1}, new int[] {R.layout.app_titlebar});
        sViewsWithIds = new SparseIntArray();
        // The indicator is found by the id accept_order_mode_indicator and becomes magicIndicator.
        sViewsWithIds.put(R.id.accept_order_mode_indicator, 2);
        sViewsWithIds.put(R.id.vp_content, 3);
    }
    private final android.widget.LinearLayout container;

    public NearByDriversBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NearByDriversBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 sizes the parent's table of observed fields; onFieldChange below never reports a
        // change.
        super(bindingComponent, root, 1
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (com.dravibex.driver.databinding.TitlebarBinding) bindings[1]
            , (com.dravibex.driver.widget.NoScrollViewPager) bindings[3]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit is enough for hasPendingBindings to report work.
                mDirtyFlags = 0x4L;
        }
        appTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending while the title bar has unexecuted bindings, for example right after
        // invalidateAll.
        if (appTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Example: setVariable(2, vm) stores vm and returns true; other ids return false. A
        // non-null value of another type passed with id 2 throws ClassCastException.
        boolean variableSet = true;
        // variable id of the view model
        if (2 == variableId) {
            setViewModel((NearByDriversActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(NearByDriversActivityVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under one lock, so a concurrent invalidateAll is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // run the bindings of the included title bar
        executeBindingsOn(appTitlebar);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
