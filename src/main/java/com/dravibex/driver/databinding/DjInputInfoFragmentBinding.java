/*
 * Concrete binding for the fragment that creates an order from typed-in info. One mapBindings pass
 * finds the root and six views with ids, and the constructor hands them to
 * FragmentDjInputInfoBinding. The dirty-flag methods then report and clear a single pending pass.
 * No view is bound from data, so the phone field, locations and amount are never written here.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;
import com.dravibex.driver.module.order.frag.CreateDjOrderByInputInfoFragmentVM;
import com.noober.background.view.BLTextView;
import com.xw.repo.XEditText;

public class DjInputInfoFragmentBinding extends FragmentDjInputInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_order_phone, 1);
        sViewsWithIds.put(R.id.tv_start_location, 2);
        sViewsWithIds.put(R.id.tv_end_location, 3);
        sViewsWithIds.put(R.id.rl_estimate, 4);
        sViewsWithIds.put(R.id.tv_amount, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
    }
    private final LinearLayout rootLayout;

    public DjInputInfoFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DjInputInfoFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super order differs from the index order: button 6, phone 1, estimate row 4, then
        // TextViews 5, 3, 2 for amount, end and start location; swapping two TextView indices
        // compiles but fills the wrong fields.
        super(bindingComponent, root, 0
            , (BLTextView) bindings[6]
            , (XEditText) bindings[1]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the all-ones initial value, since field initializers run right after
            // super returns and before the constructor body calls this.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((CreateDjOrderByInputInfoFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CreateDjOrderByInputInfoFragmentVM viewModel) {
        // Kept for the screen; no view is bound from it.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Declared last but still initialized before invalidateAll runs in the constructor, so it ends
     * as 0x2 until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
