/*
 * Binds the navigation fragment layout. It walks the inflated view tree once, fills a four-slot
 * array with the root and three id-tagged views, and passes them as typed references to
 * AbstractNaviBinding. No layout is included and no variable or observable field is bound, so
 * invalidateAll, executeBindings and hasPendingBindings only set, clear and test a dirty flag.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravibex.driver.R;

public class NaviFragmentBinding extends AbstractNaviBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is always the root, and the three ids below fill slots 1 to 3; the private
        // constructor casts them back by those indexes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slidingUpPanelLayout, 1);
        sViewsWithIds.put(R.id.aMapNaviView, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
    }

    private long mDirtyFlags = -1L;

    public NaviFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NaviFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // localFieldCount is 0 because nothing observable is tracked. Slot 0, the root, becomes
        // constraintLayout, so clearing its tag below clears the root's tag before setRootTag
        // attaches this binding to the root.
        super(bindingComponent, root, 0
            , (com.amap.api.navi.AMapNaviView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[1]
        );

        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings resets
            // it to 0 under the same lock.
            mDirtyFlags = 0x1L;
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
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
