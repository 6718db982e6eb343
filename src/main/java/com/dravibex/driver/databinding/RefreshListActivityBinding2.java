/*
 * Binds a layout made of the included title bar, a refresh container and a list to the references
 * in RefreshListBinding2. mapBindings fills four slots, which the private constructor casts and
 * passes up. Because no variable or observable field is bound, the remaining methods only manage a
 * dirty flag and forward invalidation and execution to the included appTitlebar binding.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravibex.driver.R;

public class RefreshListActivityBinding2 extends RefreshListBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // The root at slot 0 includes app_titlebar into slot 1, and the two ids fill slots 2 and
        // 3. R.id.xrv fills slot 3, which becomes the recyclerView field.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"app_titlebar"},
                new int[]{1}, new int[]{R.layout.app_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.xrv, 3);
    }

    private long mDirtyFlags = -1L;

    public RefreshListActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RefreshListActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // localFieldCount is 1, and the arguments follow the superclass's parameter order: slot 2,
        // then 1, then 3.
        super(bindingComponent, root, 1
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
                , (com.dravibex.driver.databinding.TitlebarBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is nonzero, so hasPendingBindings stays true until executeBindings resets the
            // flag.
            mDirtyFlags = 0x2L;
        }
        // appTitlebar keeps separate flags, so it is invalidated explicitly before the rebind
        // request.
        appTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs appTitlebar's pending bindings in the same pass; nothing else is set here.
        executeBindingsOn(appTitlebar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
