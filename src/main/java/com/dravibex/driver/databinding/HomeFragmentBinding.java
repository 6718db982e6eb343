/*
 * Binds the home layout to the fields of HomeBannerBinding. mapBindings fills a 4-slot array: the
 * root LinearLayout at 0, the title bar and recycler-refresh include bindings at 1 and 2, and the
 * banner at 3. Invalidation, pending checks and binding passes all cover both includes. This
 * object's own flags are handled under its lock first, then the title bar, then the recycler
 * block.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HomeFragmentBinding extends HomeBannerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Names, slot numbers and layout ids are matched by position, so
        // app_smartrefresh_of_recyclerview goes to slot 2 with the second layout id; both includes
        // sit inside the root at slot 0.
        sIncludes.setIncludes(
            0, new String[]{"app_titlebar", "app_smartrefresh_of_recyclerview"}, new int[]{1, 2}, new int[]{com.dravibex.driver.R.layout.app_titlebar, com.dravibex.driver.R.layout.app_smartrefresh_of_recyclerview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dravibex.driver.R.id.advertisingBanner, 3);
    }
    // views
    private final LinearLayout mboundView0;

    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count; bindings[3] holds the view with id advertisingBanner and
        // is cast to BGABanner.
        super(bindingComponent, root, 2
            , (cn.bingoogolapple.bgabanner.BGABanner) bindings[3]
            , (com.dravibex.driver.databinding.RecyclerRefreshBinding) bindings[2]
            , (com.dravibex.driver.databinding.TitlebarBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits, including the all-ones starting value, with a single nonzero
                // value; both includes are then invalidated before the rebind is scheduled.
                mDirtyFlags = 0x4L;
        }
        appTitlebar.invalidateAll();
        appSmartRefreshOfRecyclerview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appTitlebar.hasPendingBindings()) {
            return true;
        }
        // Any of the three having work gives true; with its own flags at 0 and an idle title bar,
        // a still-dirty recycler block alone returns true.
        if (appSmartRefreshOfRecyclerview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title bar runs before the recycler block in every pass, matching the order of the
        // invalidate and pending checks above.
        executeBindingsOn(appTitlebar);
        executeBindingsOn(appSmartRefreshOfRecyclerview);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
