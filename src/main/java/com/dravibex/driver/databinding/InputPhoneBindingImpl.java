/*
 * Connects the phone entry layout to InputPhoneBinding. mapBindings fills a three-slot array from
 * the id table, with the root LinearLayout in slot 0 and the two views in slots 1 and 2. The
 * constructor hands the views on and then marks everything dirty. The flag stays set until
 * executeBindings clears it, because the layout binds no expressions.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.dravibex.driver.R;
import com.dravibex.driver.module.login.InputPhoneActivityVM;
import com.noober.background.view.BLTextView;
import com.xw.repo.XEditText;

public class InputPhoneBindingImpl extends InputPhoneBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        // 0 根布局, 1 手机号, 2 下一步
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.tv_next, 2);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public InputPhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is one more than the highest slot in the id table, counting the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private InputPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (XEditText) bindings[1]
                , (BLTextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag lets the framework find this binding
        // from its root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((InputPhoneActivityVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(InputPhoneActivityVM viewModel) {
        // Stores the model without touching mDirtyFlags or requesting a rebind.
        this.viewModel = viewModel;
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
