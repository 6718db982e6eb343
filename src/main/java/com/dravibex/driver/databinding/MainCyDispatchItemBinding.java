/*
 * Binds the dispatch row's views to typed fields and carries no data expressions. The public
 * constructor has mapBindings walk the root into a six-slot array, with the root in slot 0 and the
 * views numbered in sViewsWithIds in slots 1 to 5; the private constructor then casts each slot
 * into its field. The only state is mDirtyFlags: invalidateAll raises it and schedules a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;

/**
 * Home-page row of a dispatch in progress: status, destination and remaining distance.
 */
public class MainCyDispatchItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is the root. The count 6 handed to mapBindings is
        // the highest slot plus one, so adding a view means adding an entry here and raising that
        // count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_status, 1);
        sViewsWithIds.put(R.id.tv_title1, 2);
        sViewsWithIds.put(R.id.tv_mmd, 3);
        sViewsWithIds.put(R.id.tv_title2, 4);
        sViewsWithIds.put(R.id.tv_sylc, 5);
    }

    public final TextView tvStatus;
    public final TextView tvTitle1;
    public final TextView tvMmd;
    public final TextView tvTitle2;
    public final TextView tvSylc;

    private final ConstraintLayout container;
    private long mDirtyFlags = -1L;

    public MainCyDispatchItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MainCyDispatchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvStatus = (TextView) bindings[1];
        this.tvTitle1 = (TextView) bindings[2];
        this.tvMmd = (TextView) bindings[3];
        this.tvTitle2 = (TextView) bindings[4];
        this.tvSylc = (TextView) bindings[5];
        this.container = (ConstraintLayout) bindings[0];
        // The root keeps the tag mapBindings used to find it until this line; setRootTag then
        // records this binding on the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
