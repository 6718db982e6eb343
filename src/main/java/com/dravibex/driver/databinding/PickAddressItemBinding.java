/*
 * Binds one address result row. mapBindings fills a six-slot array whose slot 0 is the root
 * constraint layout and slots 1 to 5 hold the icon, title, subtitle, distance text and divider,
 * all stored as public fields. With no variables and no included layouts, the rest is dirty-flag
 * bookkeeping under the instance lock, which executeBindings clears without touching any view.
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
 * Address search result row: title, address line, distance and the divider.
 */
public class PickAddressItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices read in the private constructor.
        sViewsWithIds.put(R.id.iv_img, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_sub_title, 3);
        sViewsWithIds.put(R.id.tv_distance, 4);
        sViewsWithIds.put(R.id.v_line, 5);
    }

    public final ImageView ivImg;
    public final TextView tvTitle;
    public final TextView tvSubTitle;
    public final TextView tvDistance;
    public final View vLine;

    private final ConstraintLayout container;
    private long mDirtyFlags = -1L;

    public PickAddressItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PickAddressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, and onFieldChange returns false regardless.
        super(bindingComponent, root, 0);
        this.ivImg = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tvSubTitle = (TextView) bindings[3];
        this.tvDistance = (TextView) bindings[4];
        this.vLine = (View) bindings[5];
        this.container = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, before setRootTag claims the root
        // for this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x1, unlike the 0x2 in the other bindings; any nonzero value still means
            // pending.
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
