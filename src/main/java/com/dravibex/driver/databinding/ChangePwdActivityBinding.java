/*
 * Binds the change-password screen's view tree to typed fields and leaves all binding work to the
 * included title bar. mapBindings fills a nine-slot array from the static include and id tables,
 * the private constructor hands the slots to the parent, and invalidateAll schedules the first
 * pass. Each later pass clears the local flags and runs the title bar's bindings.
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
import com.dravibex.driver.module.my.set.ChangePwdActivityVM;
import com.noober.background.view.BLTextView;
import com.xw.repo.XEditText;

public class ChangePwdActivityBinding extends ChangePwdBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsById;
    private final ConstraintLayout rootLayout;

    static {
        // Nine slots: the root in 0, the app_titlebar binding in 1, and views found by id in 2
        // through 8.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(
                0,
                new String[]{"app_titlebar"},
                new int[]{1},
                new int[]{R.layout.app_titlebar});
        viewsById = new SparseIntArray();
        // For example, et_old_pwd lands in slot 3 and et_new_pwd in slot 5; the divider v_line
        // sits between them in slot 4.
        viewsById.put(R.id.cl_input, 2);
        viewsById.put(R.id.et_old_pwd, 3);
        viewsById.put(R.id.v_line, 4);
        viewsById.put(R.id.et_new_pwd, 5);
        viewsById.put(R.id.iv_tip, 6);
        viewsById.put(R.id.tv_tip, 7);
        viewsById.put(R.id.tv_confirm, 8);
    }
    /**
     * All bits are set at first, so the binding reads as pending until invalidateAll narrows the
     * value.
     */
    private long dirtyFlags = -1;

    public ChangePwdActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The count 9 has to exceed the highest slot in viewsById, which is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsById));
    }

    private ChangePwdActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // newPwdEdit takes slot 5 and oldPwdEdit takes slot 3. Both are XEditText, so swapping the
        // positions would still compile but would bind each field to the other input.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[2]
                , (XEditText) bindings[5]
                , (XEditText) bindings[3]
                , (ImageView) bindings[6]
                , (TitlebarBinding) bindings[1]
                , (BLTextView) bindings[8]
                , (TextView) bindings[7]
                , (View) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root, then registers this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind; titlebar must be present here, or the call throws
        // NullPointerException.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Any nonzero value marks pending work; the lock pairs with the swap in executeBindings.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Propagates the invalidation into the contained title bar binding.
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if either this binding or its title bar still has work to do.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the only one handled; a wrongly typed value fails the cast with
        // ClassCastException.
        if (2 == variableId) {
            setViewModel((ChangePwdActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChangePwdActivityVM viewModel) {
        // Stores only; no rebind follows from setting the view model.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The swap is atomic under the lock, so a concurrent invalidation is never lost between
        // the read and the reset.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The only work in a pass is the title bar's own bindings.
        executeBindingsOn(titlebar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever requests a rebind.
        return false;
    }
}
