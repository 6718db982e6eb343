/*
 * Wraps the home page's system message row: four views found by id plus the root, cast from the
 * five-slot array that mapBindings builds. The class writes nothing into its views; callers reach
 * the date, title, content and delete image through the public fields. mDirtyFlags, guarded by the
 * instance lock, is the only state: invalidateAll raises it and executeBindings clears it.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;

/**
 * Home-page system message row: date, title, content and the delete button.
 */
public class MainCySysItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.tv_main_sys_title, 2);
        sViewsWithIds.put(R.id.tv_main_sys_content, 3);
        // The delete image takes slot 4, the last one, which is why the array size passed to
        // mapBindings is 5.
        sViewsWithIds.put(R.id.iv_main_sys_delete, 4);
    }

    public final TextView tvDate;
    public final TextView tvMainSysTitle;
    public final TextView tvMainSysContent;
    public final ImageView ivMainSysDelete;

    private final ConstraintLayout container;
    private long mDirtyFlags = -1L;

    public MainCySysItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MainCySysItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvDate = (TextView) bindings[1];
        this.tvMainSysTitle = (TextView) bindings[2];
        this.tvMainSysContent = (TextView) bindings[3];
        this.ivMainSysDelete = (ImageView) bindings[4];
        this.container = (ConstraintLayout) bindings[0];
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
