/*
 * Binds a screen made of a title bar, a SmartRefreshLayout and a RecyclerView to typed fields.
 * mapBindings fills a four-slot array from the static tables, the constructor hands the slots to
 * the parent and schedules a first pass, and each pass clears the flags and runs only the title
 * bar's bindings. It has no view model.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshListActivityBinding extends RefreshListBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsById;
    private final LinearLayout rootLayout;

    static {
        // Four slots: the root in 0, the app_titlebar binding in 1, the refresh layout in 2 and
        // the list in 3.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(
                0,
                new String[]{"app_titlebar"},
                new int[]{1},
                new int[]{R.layout.app_titlebar});
        viewsById = new SparseIntArray();
        // refreshLayout lands in slot 2 and xrv in slot 3, which becomes recyclerView.
        viewsById.put(R.id.refreshLayout, 2);
        viewsById.put(R.id.xrv, 3);
    }
    /**
     * Every bit set so the binding is pending until invalidateAll narrows the value.
     */
    private long dirtyFlags = -1;

    public RefreshListActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The count 4 covers the highest slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsById));
    }

    private RefreshListActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here is 2, 1, 3, matching the parent's parameter list.
        super(bindingComponent, root, 1
                , (SmartRefreshLayout) bindings[2]
                , (TitlebarBinding) bindings[1]
                , (RecyclerView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the mapping tag on the LinearLayout root, then links this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work; it is written under the lock shared with
            // executeBindings.
            dirtyFlags = 0x2L;
        }
        // Keeps the contained title bar's own flags in step.
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending title bar work keeps this binding pending.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Read and reset in one locked step so a concurrent invalidation is not lost.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titlebar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and value and stores nothing, since this binding has no
        // variable field.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no change ever causes a rebind.
        return false;
    }
}
