/*
 * Binds a city-picking layout that has a search row and an IndexableLayout list under an included
 * title bar. mapBindings fills 5 slots: the root LinearLayout at 0, the title bar binding at 1,
 * then the ImageView, XEditText and IndexableLayout at 2 to 4. The constructor passes these up to
 * PickCityBinding. Each invalidation or binding pass handles this object's flags under its lock,
 * then forwards to the title bar.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PickCityBindingImpl extends PickCityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0, new String[]{"app_titlebar"}, new int[]{1}, new int[]{com.dravibex.driver.R.layout.app_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dravibex.driver.R.id.iv_search, 2);
        sViewsWithIds.put(com.dravibex.driver.R.id.et_search, 3);
        sViewsWithIds.put(com.dravibex.driver.R.id.cityIndexLayout, 4);
    }
    // views
    private final LinearLayout mboundView0;

    public PickCityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PickCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's order: cityIndexLayout from slot 4, et_search from
        // slot 3 as XEditText, and iv_search from slot 2. The 1 is the local field count.
        super(bindingComponent, root, 1
            , (me.yokeyword.indexablerv.IndexableLayout) bindings[4]
            , (com.xw.repo.XEditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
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
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child before requestRebind means the scheduled pass finds both this
        // binding and the title bar dirty.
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
        // Reached only when the own flags are zero; with flags at 0 and a pending title bar the
        // result is still true.
        if (appTitlebar.hasPendingBindings()) {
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
            // Zeroed under the lock before the title bar runs, so an invalidation arriving during
            // its pass is kept for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appTitlebar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
