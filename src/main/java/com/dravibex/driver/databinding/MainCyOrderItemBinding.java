/*
 * Holds the order row's seven views as public fields. mapBindings fills an eight-slot array from
 * the root, with slot 0 for the root and slots 1 to 7 for the views in sViewsWithIds. The private
 * constructor casts each slot, so a view's type in the layout must match its cast here or
 * construction fails with a ClassCastException. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock, and none of them writes to a view.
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
 * Home-page order row: time, description, start and end address.
 */
public class MainCyOrderItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_time, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.iv_up, 4);
        sViewsWithIds.put(R.id.tv_startAdd, 5);
        sViewsWithIds.put(R.id.iv_down, 6);
        sViewsWithIds.put(R.id.tv_endAdd, 7);
    }

    public final TextView tvOrderTime;
    public final TextView tvDesc;
    public final View line;
    public final ImageView ivUp;
    public final TextView tvStartAdd;
    public final ImageView ivDown;
    public final TextView tvEndAdd;

    private final ConstraintLayout container;
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x1, and
     * executeBindings brings it to 0.
     */
    private long mDirtyFlags = -1L;

    public MainCyOrderItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MainCyOrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvOrderTime = (TextView) bindings[1];
        this.tvDesc = (TextView) bindings[2];
        this.line = (View) bindings[3];
        this.ivUp = (ImageView) bindings[4];
        this.tvStartAdd = (TextView) bindings[5];
        this.ivDown = (ImageView) bindings[6];
        this.tvEndAdd = (TextView) bindings[7];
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

    /**
     * Every id is reported as handled although nothing is stored, since no variable exists to take
     * it.
     */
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

    /**
     * With a local field count of 0, no observable is ever registered, so this never asks for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
