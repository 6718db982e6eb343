/*
 * Concrete binding for the settings layout. An eleven-slot mapBindings pass puts the root at 0,
 * the included title bar at 1, eight SuperTextView rows at 2 to 9 and the logout text at 10, then
 * passes them to the SetBinding base. The base names its title bar field titlebar, which this
 * class invalidates, checks and executes alongside itself. No expressions are bound, so
 * executeBindings only clears the flags and runs the title bar.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;

public class SetActivityBinding extends SetBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with all bits set; the constructor's invalidateAll resets it to 0x4 before the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(
                0
                , new String[]{"app_titlebar"}
                , new int[]{1}
                , new int[]{R.layout.app_titlebar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.stv_changePwd, 2);
        viewsWithIds.put(R.id.stv_changePhone, 3);
        viewsWithIds.put(R.id.stv_navi, 4);
        viewsWithIds.put(R.id.stv_screen_light, 5);
        viewsWithIds.put(R.id.stv_appupdate, 6);
        viewsWithIds.put(R.id.stv_advice, 7);
        viewsWithIds.put(R.id.stv_contact, 8);
        viewsWithIds.put(R.id.stv_about, 9);
        viewsWithIds.put(R.id.tv_logout, 10);
    }

    public SetActivityBinding(DataBindingComponent bindingComponent, View root) {
       this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private SetActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, not slot order: slot 9 (stv_about)
        // comes first and slot 2 (stv_changePwd) fifth.
        super(bindingComponent, root, 1
            , (com.allen.library.SuperTextView) bindings[9]
            , (com.allen.library.SuperTextView) bindings[7]
            , (com.allen.library.SuperTextView) bindings[6]
            , (com.allen.library.SuperTextView) bindings[3]
            , (com.allen.library.SuperTextView) bindings[2]
            , (com.allen.library.SuperTextView) bindings[8]
            , (com.allen.library.SuperTextView) bindings[4]
            , (com.allen.library.SuperTextView) bindings[5]
            , (TitlebarBinding) bindings[1]
            , (com.noober.background.view.BLTextView) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; invalidating titlebar as well keeps
                // hasPendingBindings true until the child has also run.
                mDirtyFlags = 0x4L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        boolean variableSet = true;
        if (2 == variableId) {
            // The value given under id 2 is cast to SetActivityVM, so passing another type under
            // that id throws ClassCastException.
            setViewModel((com.dravibex.driver.module.my.set.SetActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.dravibex.driver.module.my.set.SetActivityVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags under the lock ends the pending state that hasPendingBindings
            // reports for this binding.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titlebar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
