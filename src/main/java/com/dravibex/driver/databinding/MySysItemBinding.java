/*
 * Binds the message list's system message row. The root ConstraintLayout itself is published as
 * clRoot alongside the three text views. mapBindings fills a four-slot array, with the root at 0
 * and the title, time and content at 1 to 3, and the private constructor casts each slot. No
 * variables or expressions exist, so the only state is mDirtyFlags, set by invalidateAll and
 * cleared by executeBindings.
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
 * System message row of the message list: title, time and content.
 */
public class MySysItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sys_title, 1);
        sViewsWithIds.put(R.id.tv_sys_time, 2);
        sViewsWithIds.put(R.id.tv_sys_content, 3);
    }

    public final ConstraintLayout clRoot;
    public final TextView tvSysTitle;
    public final TextView tvSysTime;
    public final TextView tvSysContent;

    private long mDirtyFlags = -1L;

    public MySysItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MySysItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.tvSysTitle = (TextView) bindings[1];
        this.tvSysTime = (TextView) bindings[2];
        this.tvSysContent = (TextView) bindings[3];
        // clRoot is the root from slot 0, so this clears the root's lookup tag; setRootTag then
        // records this binding on it.
        this.clRoot.setTag(null);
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
        // Clears the flag only; callers set the text through the public fields.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
