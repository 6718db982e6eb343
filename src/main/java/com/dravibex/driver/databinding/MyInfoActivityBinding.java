/*
 * Fills ActivityMyInfoBinding from the profile screen's root. mapBindings builds an eight-slot
 * array: the root at 0, the binding of the included app_titlebar layout at 1, and six
 * SuperTextView rows at 2 to 7, which are passed to the parent in that order. The title bar
 * follows this binding through each step: invalidateAll invalidates it, hasPendingBindings also
 * checks it, and executeBindings runs its bindings after clearing mDirtyFlags. setViewModel stores
 * the view model, but no expression reads it.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.dravibex.driver.R;
import com.dravibex.driver.module.my.myinfo.MyInfoActivityVM;

/**
 * Binding for the my profile screen.
 */
public class MyInfoActivityBinding extends ActivityMyInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include belongs to the root at slot 0 and puts the title bar binding in slot 1,
        // which makes 2 the first id slot below.
        sIncludes.setIncludes(0, new String[] {"app_titlebar"}, new int[] {1}, new int[] {R.layout.app_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stv_real_name, 2);
        sViewsWithIds.put(R.id.stv_id_card, 3);
        sViewsWithIds.put(R.id.stv_driver_date, 4);
        sViewsWithIds.put(R.id.stv_car_info, 5);
        sViewsWithIds.put(R.id.stv_plate_no, 6);
        sViewsWithIds.put(R.id.stv_online_type, 7);
    }

    private final LinearLayout container;
    private long mDirtyFlags = -1L;

    public MyInfoActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MyInfoActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six rows are all SuperTextView, so the compiler cannot catch two of them given in
        // the wrong order; the slot order must match the parent's parameters.
        super(bindingComponent, root, 1
                , (TitlebarBinding) bindings[1]
                , (SuperTextView) bindings[2]
                , (SuperTextView) bindings[3]
                , (SuperTextView) bindings[4]
                , (SuperTextView) bindings[5]
                , (SuperTextView) bindings[6]
                , (SuperTextView) bindings[7]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The title bar's own flags are set as well, so a full invalidation also refreshes the
        // included layout.
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the view model's variable id, the one the screen returns.
        if (2 == variableId) {
            setViewModel((MyInfoActivityVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(MyInfoActivityVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This call makes the included title bar's pending bindings run as part of this binding's
        // pass.
        executeBindingsOn(titlebar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
